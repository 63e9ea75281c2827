/*
 * Holds one query's serializable record: a checksum, a CRDT state that defaults to Null, the
 * boolean result, and string-keyed activation sets.
 */
package com.welredor.queryengine.queries

import com.welredor.queryengine.state.CRDTState
import com.welredor.queryengine.state.CRDTStateSerializer
import kotlinx.serialization.Serializable

@Serializable
data class QueryState(
    val checksum: String,
    @Serializable(CRDTStateSerializer::class)
    val state: CRDTState = CRDTState.Null,
    val result: QueryResult,
    val activations: Map<String, Set<String>>
) {
    fun segmentResult(): Boolean = result.result
}
