/*
 * Writes an unbounded group as a JSON object, treating keys as strings and serializing each state
 * with Serialize.toSimple.
 */
package com.welredor.queryengine.state

import kotlinx.serialization.json.JsonObject

internal object UnboundedGroupToJson : (CRDTGroup.Unbounded<*>) -> JsonObject {
    override fun invoke(group: CRDTGroup.Unbounded<*>): JsonObject =
        JsonObject((group.value as Map<String, CRDTState>).mapValues { (_, v) -> Serialize.toSimple(v) })
}
