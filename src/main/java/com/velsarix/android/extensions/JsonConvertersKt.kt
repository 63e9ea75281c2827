/*
 * Turns untyped Maps and Lists into kotlinx.serialization JSON trees, recursing through nested
 * maps and lists. It also holds the shared Json instance, which is set to encode default values.
 */
package com.velsarix.android.extensions

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonBuilder
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.encodeToJsonElement

internal val json = Json(builderAction = { configureJson(this) })

internal fun configureJson(jsonBuilder: JsonBuilder) {
    jsonBuilder.encodeDefaults = true
}

/**
 * Type converter via key-value iteration
 */
@Suppress("UNCHECKED_CAST")
internal fun Map<*, *>.toJsonObject(): JsonObject {
    // Entries with a non-String key or a null value are dropped. Strings, booleans and numbers
    // keep their JSON type, and any other value becomes its toString text.
    return JsonObject(mapNotNull { (key, value) ->
        if (key !is String) null
        else when (value) {
            null -> null
            is Map<*, *> -> key.to(value.toJsonObject())
            is List<*> -> key.to(value.toJsonArray())
            else -> key.to(serializeValue(value))
        }
    }.toMap())
}

@Suppress("UNCHECKED_CAST")
internal fun List<*>.toJsonArray(): JsonArray {
    // Unlike map values, list items that are neither maps nor lists all become string primitives,
    // so listOf(1, true) gives ["1", "true"]. Null items are skipped, and a nested map still loses
    // entries whose keys are not strings.
    return JsonArray(mapNotNull {
        when (it) {
            null -> null
            is Map<*, *> -> (it as Map<String, Any>).toJsonObject()
            is List<*> -> it.toJsonArray()
            else -> JsonPrimitive(it.toString())
        }
    })
}

private fun serializeValue(value: Any): JsonElement {
    return when (value) {
        is List<*> -> value.toJsonArray()
        is Map<*, *> -> value.toJsonObject()
        is String -> JsonPrimitive(value)
        is Boolean -> JsonPrimitive(value)
        is Number -> JsonPrimitive(value)
        else -> JsonPrimitive(value.toString())
    }
}
