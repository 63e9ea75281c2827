/*
 * Wraps the object under iam_internal, keeping its source, payload and the object itself, and
 * offers typed lookup by dotted key path through that object.
 */
package com.velsarix.android.models

import com.velsarix.android.extensions.runOrNull
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.decodeFromJsonElement

data class PNAppMessageInternalResponse(
    val source: ResponseSource,
    val payload: Map<String, Any>,
    val data: JsonObject
) {

    // Walks a dot-separated key path through nested JSON objects and decodes the value at its end
    inline fun <reified T : Any> get(keyPath: String): T? {
        // Reversed so removing from the end yields segments in path order: "a.b" gives last "a",
        // tokens ["b"].
        var tokens = keyPath.split('.').reversed().toMutableList()
        var last = tokens.removeLastOrNull()
        var data: Any? = this.data

        // A blank path would otherwise be looked up as a single blank key.
        if (keyPath.isBlank()) return null

        while (last != null) {
            // Any intermediate value that is not an object ends the walk with null.
            val obj = data as? JsonObject ?: return null

            // No tokens left means last is the final segment, whose value is decoded rather than
            // descended into.
            if (tokens.isEmpty()) {
                return runOrNull {
                    Json.decodeFromJsonElement<T?>(
                        obj[last] as JsonElement
                    )
                }
            }

            // For "a.b", data becomes obj["a"] and last becomes "b" with tokens empty.
            data = obj[last]
            last = tokens.removeLastOrNull()
        }

        return null
    }

    companion object {
        internal fun fromData(data: JsonObject): PNAppMessageInternalResponse? {
            
            // The whole section is stored as data, so get paths start inside it.
            val obj = data["iam_internal"] as? JsonObject ?: return null

            val source = (obj["source"] as? JsonPrimitive)
                ?.contentOrNull
                ?.let { ResponseSource.fromValue(it) } ?: ResponseSource.UNKNOWN

            // A payload that is not a JSON object yields no response.
            val payload = obj["payload"] as? Map<String, Any> ?: return null
            return PNAppMessageInternalResponse(source, payload, obj)
        }
    }
}
