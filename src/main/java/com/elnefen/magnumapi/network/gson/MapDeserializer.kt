/*
 * Builds a GeoMap from a JSON object's center, zoom, style and geoJSON fields. center is parsed
 * into a GeoPoint with AppGson.SIMPLE. zoom falls back to 8, and style and geoJSON to null, when
 * they are missing or of the wrong kind, with a stack trace printed. Any exception that escapes
 * these helpers, such as getCenter on a non-object element, is caught and makes the whole result
 * null. geoJSON is stored as its JSON text.
 */
package com.elnefen.magnumapi.network.gson

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.elnefen.magnumapi.network.model.GeoMap
import com.elnefen.magnumapi.network.model.data.GeoPoint
import java.lang.reflect.Type

class MapDeserializer : JsonDeserializer<GeoMap?> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?,
    ) = json?.run {
        try {
            GeoMap(
                center = this.getCenter(),
                zoom = this.getZoom(),
                style = this.getStyle(),
                geoJSON = this.getGeoJSON()?.toString(),
            )
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    private fun JsonElement.getCenter(): GeoPoint =
        AppGson.SIMPLE.fromJson(this.asJsonObject.get("center"), GeoPoint::class.java)

    private fun JsonElement.getGeoJSON(): JsonObject? = try {
        // A missing "geoJSON" makes get return null, and the resulting NullPointerException is
        // caught and gives null.
        asJsonObject.get("geoJSON").asJsonObject
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }

    private fun JsonElement.getStyle(): String? = try {
        asJsonObject.get("style").asString
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }

    private fun JsonElement.getZoom(): Int {
        val value = try {
            // A missing "zoom" or a non-numeric value throws, and the catch then supplies 8.
            asJsonObject.get("zoom").asInt
        } catch (e: Exception) {
            e.printStackTrace()
            8
        }
        return value
    }
}
