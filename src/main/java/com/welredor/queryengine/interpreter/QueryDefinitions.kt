/*
 * Holds named function-call queries with their lookup tables, event segments and state sync
 * replays, decoded from JSON through the shared PJson configuration; absent Aho-Corasick and
 * subexpression lookups become null.
 */
package com.welredor.queryengine.interpreter

import com.welredor.queryengine.PJson
import kotlinx.serialization.Serializable
import kotlinx.serialization.decodeFromString

@Serializable
data class QueryDefinitions(
    val queries: Map<String, QJson.FunctionCall>,
    val literalsLookup: List<String>,
    val eventsLookup: List<String>,
    val propertiesLookup: List<List<String>>,
    val ahoCorasickLookup: List<List<Map<String, Int>>>? = null,
    val eventSegments: Map<String, List<String>>,
    val stateSyncReplays: List<String>,
    val subexpressionsLookup: List<@Serializable(with = QJsonSerializer::class) QJson>? = null,
) {
    companion object {
        @JvmStatic
        fun deserialize(data: String): QueryDefinitions {
            // Throws on malformed input or on missing fields that have no defaults.
            return PJson.json.decodeFromString<QueryDefinitions>(data)
        }
    }
}
