/*
 * Defines an abstract collection of query states keyed by string, where equality and hashing
 * depend only on that map. Both companion factories build a MapQueryStates, one from an existing
 * map and one from JSON text.
 */
package com.welredor.queryengine.queries

import com.welredor.queryengine.PJson
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import net.sydalor.android.querystates.MapQueryStates

abstract class QueryStates {

    abstract val queries: Map<String, QueryState>

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The same concrete class is required, so two different subclasses holding equal maps
        // still compare unequal.
        if (other?.javaClass != javaClass) return false

        other as QueryStates

        return queries == other.queries
    }

    override fun hashCode(): Int = queries.hashCode()

    abstract fun serialize(): String

    abstract fun segments(): Set<String>

    abstract fun tpdActivations(): Map<String, Map<String, Set<String>>>

    companion object {

        fun create(queries: Map<String, QueryState>): QueryStates = MapQueryStates(queries)

        // Decodes a JSON object mapping strings to QueryState using the shared PJson
        // configuration, and throws on malformed input.
        @JvmStatic
        fun deserialize(data: String): QueryStates =
            MapQueryStates(
                PJson.json.decodeFromString(
                    MapSerializer(String.serializer(), QueryState.serializer()),
                    data,
                ),
            )
    }
}
