/*
 * Lists prompt types: NOTIFICATION is the only named kind and UNKNOWN is the fallback.
 */
package com.velsarix.android.models

import java.util.Locale
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class PromptType(@Suppress("unused") val key: String) {
    @SerialName("NOTIFICATION")
    NOTIFICATION("NOTIFICATION"),

    @SerialName("UNKNOWN") UNKNOWN("UNKNOWN");

    companion object {
        /**
         * Keys match ignoring case under the root locale, so "notification" gives NOTIFICATION;
         * null or anything else gives UNKNOWN.
         */
        fun fromValue(value: String?): PromptType = values()
            .firstOrNull {
                it.key.lowercase(Locale.ROOT) == value?.lowercase(
                    Locale.ROOT
                )
            } ?: UNKNOWN
    }
}
