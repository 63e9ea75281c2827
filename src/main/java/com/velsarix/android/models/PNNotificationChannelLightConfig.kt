/*
 * Holds a channel's light switch and optional color, and flattens both into a map keyed by name.
 */
package com.velsarix.android.models

import kotlinx.serialization.Serializable

/**
 * Light settings of a notification channel.
 */
@Serializable
data class PNNotificationChannelLightConfig(
    val enabled: Boolean = true,
    val color: Int? = null
) {
    fun toSimpleObject(): Map<String, Any?> = hashMapOf(
        "enabled" to enabled,
        "color" to color
    )
}
