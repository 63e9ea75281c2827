/*
 * Lists live-activity event types with their serialized names.
 */
package com.velsarix.android.models

import java.util.Locale
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class PNLiveActivityType(@Suppress("unused") val key: String) {
    @SerialName("START")
    START("START"),
    @SerialName("UPDATE")
    UPDATE("UPDATE"),
    @SerialName("END")
    END("END"),
    @SerialName("UNKNOWN") UNKNOWN("UNKNOWN");

    companion object {
        /**
         * Compares keys ignoring case under the root locale, so "update" gives UPDATE; null or any
         * unmatched string gives UNKNOWN.
         */
        fun fromValue(value: String?): PNLiveActivityType =
            values().firstOrNull { it.key.lowercase(Locale.ROOT) == value?.lowercase(Locale.ROOT) } ?: UNKNOWN
    }
}
