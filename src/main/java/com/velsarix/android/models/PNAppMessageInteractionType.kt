/*
 * Lists the interaction types of an app message, serialized by their names, with fromValue turning
 * a raw string into a type.
 */
package com.velsarix.android.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class PNAppMessageInteractionType(@Suppress("unused") val key: String) {
    @SerialName("OPEN_URL")
    OPEN_URL("OPEN_URL"),
    @SerialName("CLOSE")
    CLOSE("CLOSE"),
    @SerialName("PROMPT_NOTIFICATIONS")
    PROMPT_NOTIFICATIONS("PROMPT_NOTIFICATIONS"),
    @SerialName("NONE")
    NONE("NONE");

    companion object {
        /**
         * Matching is exact and case-sensitive; null or any unlisted string falls back to NONE.
         */
        fun fromValue(value: String?): PNAppMessageInteractionType = when (value) {
            OPEN_URL.key -> OPEN_URL
            CLOSE.key -> CLOSE
            PROMPT_NOTIFICATIONS.key -> PROMPT_NOTIFICATIONS
            else -> NONE
        }
    }
}
