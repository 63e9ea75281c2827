/*
 * Turns a decoded push payload into a live activity record. fromRemoteMessage checks the message,
 * parses its pn_data JSON and hands the map to fromData, which keeps the primitive content-state
 * values. The instance keeps the whole map, and its getters read optional fields from it on each
 * access, so later map changes show through.
 */
package com.velsarix.android.models

import com.google.firebase.messaging.RemoteMessage
import com.velsarix.android.liveactivities.LiveActivityManager
import com.velsarix.android.util.JsonConfig
import java.util.Date
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.longOrNull

class PNLiveActivity(
    val data: Map<String, JsonElement>,
    val id: String,
    val contentState: ContentState
) {
    /**
     * Reads the field as seconds and converts to milliseconds, so 90 gives a Date 90000 ms after
     * the epoch; a missing or non-integer value gives null.
     */
    val dismissalDate: Date? get() = data["dismissal-date"]?.jsonPrimitive?.longOrNull?.let { l ->
        Date().also {
            it.time = 1000*l
        }
    }

    val staleDate: Date? get() = data["stale-date"]?.jsonPrimitive?.longOrNull?.let { l ->
        Date().also {
            it.time = 1000*l
        }
    }

    /**
     * A missing field yields UNKNOWN, as does a string fromValue maps to it.
     */
    val event: PNLiveActivityType
        get() = data["event"]?.jsonPrimitive?.content?.let {
            PNLiveActivityType.fromValue(it)
        } ?: PNLiveActivityType.UNKNOWN

    val handler: String? get() = data["handler_name"]?.jsonPrimitive?.contentOrNull

    /**
     * Falls back to the manager's default channel when the key is absent or JSON null.
     */
    val channelId: String get() = data["channel_id"]?.jsonPrimitive?.contentOrNull ?: LiveActivityManager.DEFAULT_CHANNEL.identifier
    /**
     * Empty string when the key is absent, so callers cannot tell it from an explicit empty id.
     */
    val eventId: String get() = data["event_id"]?.jsonPrimitive?.content ?: ""

    companion object {
        /**
         * Returns null when activity_id is missing, even if content-state parsed.
         */
        fun fromData(data: Map<String, JsonElement>): PNLiveActivity? {
            // Only primitive entries of the content state are kept, as boolean, long or string.
            val values: Map<String, Any?> = data["content-state"]?.jsonObject?.let { jsonObject ->
                val map = LinkedHashMap<String, Any?>()
                for ((key, element) in jsonObject) {
                    if (element !is JsonPrimitive) continue
                    // Boolean is tried first, then integer, then raw text: true stays Boolean, 42
                    // becomes Long, 12.5 stays the string "12.5", and JSON null yields null.
                    map[key] = element.jsonPrimitive.booleanOrNull
                        ?: element.jsonPrimitive.longOrNull
                        ?: element.jsonPrimitive.contentOrNull
                }
                map
            } ?: emptyMap()
            return data["activity_id"]?.jsonPrimitive?.content?.let {
                PNLiveActivity(
                    data,
                    it,
                    ContentState.builder().putAll(values.filterValues { it != null } as Map<String, Any>).build()
                )
            }
        }

        fun fromRemoteMessage(payload: RemoteMessage): PNLiveActivity? =
            if (isPNLiveActivityPayload(payload)) {
                // isPNLiveActivityPayload has already required pn_data to be non-blank, so the
                // non-null assertion holds here; malformed JSON still throws from
                // decodeFromString.
                fromData(JsonConfig.json.decodeFromString<Map<String, JsonElement>>(payload.data["pn_data"]!!))
            } else {
                null
            }

        /**
         * Both keys must be present and non-blank; the pn_activity value itself is not read.
         */
        fun isPNLiveActivityPayload(payload: RemoteMessage): Boolean {
            return !(
                    payload.data["pn_activity"].isNullOrBlank() ||
                    payload.data["pn_data"].isNullOrBlank())
        }
    }
}
