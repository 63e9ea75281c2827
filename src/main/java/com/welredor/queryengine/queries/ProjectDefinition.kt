/*
 * Holds query definitions plus string-keyed metadata and is built from JSON through the shared
 * PJson configuration.
 */
package com.welredor.queryengine.queries

import com.welredor.queryengine.PJson
import com.welredor.queryengine.interpreter.QueryDefinitions
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.decodeFromString
import kotlin.jvm.JvmStatic

@Serializable
data class ProjectDefinition(val queries: QueryDefinitions, @SerialName("queries_metadata") val queriesMetadata: Map<String, String>) {
    companion object {
        @JvmStatic fun parse(string: String): ProjectDefinition {
            // Malformed or incomplete JSON makes decodeFromString throw instead of returning null.
            return PJson.json.decodeFromString(string)
        }
    }
}
