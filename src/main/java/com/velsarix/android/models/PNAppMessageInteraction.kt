/*
 * Turns an in-app message's action payload into an interaction record holding the message id, the
 * id of its first schedule (0 when there is none) and the whole payload. fromData reads the id and
 * type strings from the payload's "iam_action" object and uses NONE for both when that entry is
 * missing or not an object. createForCloseInteraction builds the same NONE record with an empty
 * payload. get walks a dotted key path through the stored payload, and landingURL uses it once, at
 * construction.
 */
package com.velsarix.android.models

import com.velsarix.android.enums.PNAppMessageActionIdentifier
import com.velsarix.android.extensions.runOrNull
import com.velsarix.android.extensions.toJsonObject
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.decodeFromJsonElement
import kotlinx.serialization.json.jsonObject

@Serializable
data class PNAppMessageInteraction(
    @SerialName("")
    val id: PNAppMessageActionIdentifier,
    @SerialName("type")
    val type: PNAppMessageInteractionType,
    @SerialName("appMessageId")
    val appMessageId: Int,
    @SerialName("appMessageScheduleId")
    val appMessageScheduleId: Long,
    @SerialName("raw")
    val data: JsonObject
) {
    /**
     * Flattens the record into plain values: the enums become their raw value and key, and the
     * payload is serialized to a JSON string.
     */
    fun toSimpleObject(): Map<String, *> {
        return mapOf(
            "" to id.value,
            "type" to type.key,
            "appMessageId" to appMessageId,
            "appMessageScheduleId" to appMessageScheduleId,
            "data" to data.toString()
        )
    }

    // Walks the key path through nested objects of [data] and decodes the value at its end, or returns null.
    inline fun <reified T> get(keyPath: String): T? {
        var any: Any? = data
        if (keyPath.isBlank()) return null

        // Reversing lets removeLastOrNull pop the first path segment. For "iam_action.landing_url"
        // the first pop yields "iam_action" and leaves ["landing_url"].
        val segments = keyPath.split('.')
            .reversed().toMutableList()

        var currentKey = segments.removeLastOrNull()

        while (currentKey != null) {
            val jsonObject = any as? JsonObject ?: return null

            // Only the final segment is decoded. Each earlier segment must resolve to a
            // JsonObject, or the cast above returns null.
            if (segments.isEmpty()) {
                return runOrNull {
                    Json.decodeFromJsonElement<T?>(jsonObject[currentKey] as JsonElement)
                }
            }

            any = jsonObject[currentKey]
            currentKey = segments.removeLastOrNull()
        }

        return null
    }

    /**
     * Computed once from the payload during construction. With the empty payload from
     * createForCloseInteraction there is no "iam_action", so the walk stops and this is null.
     */
    val landingURL: String? = get<String>("iam_action.landing_url")

    companion object {
        internal fun fromData(data: JsonObject, appMessage: PNAppMessage) =
            (data["iam_action"] as? JsonObject)?.let {
                PNAppMessageInteraction(
                    id = PNAppMessageActionIdentifier.fromValue(
                        (it["id"] as? JsonPrimitive)?.contentOrNull
                    ),
                    type = PNAppMessageInteractionType.fromValue(
                        (it["type"] as? JsonPrimitive)?.contentOrNull
                    ),
                    appMessageId = appMessage.id,
                    appMessageScheduleId = appMessage.schedules.firstOrNull()?.id ?: 0L,
                    data = data
                )
            } ?: PNAppMessageInteraction(
                id = PNAppMessageActionIdentifier.NONE,
                type = PNAppMessageInteractionType.NONE,
                appMessageId = appMessage.id,
                appMessageScheduleId = appMessage.schedules.firstOrNull()?.id ?: 0L,
                data = data
            )

        internal fun createForCloseInteraction(appMessage: PNAppMessage) = PNAppMessageInteraction(
            id = PNAppMessageActionIdentifier.NONE,
            type = PNAppMessageInteractionType.NONE,
            appMessageId = appMessage.id,
            appMessageScheduleId = appMessage.schedules.firstOrNull()?.id ?: 0L,
            data = mapOf<String, Any?>().toJsonObject().jsonObject
        )
    }
}
