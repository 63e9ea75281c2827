package net.sydalor.android.querystates

import com.welredor.queryengine.PJson
import com.welredor.queryengine.queries.QueryState
import com.welredor.queryengine.queries.QueryStates
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import net.sydalor.android.dx.SelectorFunction

/**
 * The query states of a user, keyed by query id; serializes to the same map form that
 * QueryStates.deserialize reads.
 */
class MapQueryStates(override val queries: Map<String, QueryState>) : QueryStates() {

    override fun serialize(): String =
        PJson.json.encodeToString(MapSerializer(String.serializer(), QueryState.serializer()), queries)

    /** Ids of the queries whose segment result is true. */
    @Suppress("UNCHECKED_CAST")
    override fun segments(): Set<String> =
        queries.entries
            .filter(SelectorFunction.SEGMENT_RESULT as (Map.Entry<String, QueryState>) -> Boolean)
            .map(SelectorFunction.ENTRY_KEY as (Map.Entry<String, QueryState>) -> String)
            .toSet()

    /** Third-party activations of each query that has any. */
    @Suppress("UNCHECKED_CAST")
    override fun tpdActivations(): Map<String, Map<String, Set<String>>> =
        queries.entries
            .filter(SelectorFunction.HAS_ACTIVATIONS as (Map.Entry<String, QueryState>) -> Boolean)
            .associate { it.key to it.value.activations }
}
