/*
 * Function object that decodes the element under key as a nullable Double. A missing key throws,
 * and a JSON null yields null.
 */
package com.velsarix.android.appmessages

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.decodeFromJsonElement

internal class RectWidthReader(private val json: JsonObject, private val key: String) : () -> Double? {
    override fun invoke(): Double? =
        Json.decodeFromJsonElement(json[key]!!)
}
