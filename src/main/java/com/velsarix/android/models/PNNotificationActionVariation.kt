/*
 * Holds one localized action title, read by key via kotlinx.serialization and exported as a plain
 * map.
 */
package com.velsarix.android.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PNNotificationActionVariation(
    @SerialName("title")
    val title: String
) {
    /**
     * Builds a new map whose only entry is "title".
     */
    fun toSimpleObject(): Map<String, Any> {
        return hashMapOf(
            "title" to title
        )
    }
}
