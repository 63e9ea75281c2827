/*
 * Holds a channel's vibration switch and optional pattern, comparing patterns by content.
 */
package com.velsarix.android.models

import kotlinx.serialization.Serializable

/**
 * Vibration settings of a notification channel.
 */
@Serializable
data class PNNotificationChannelVibrationConfig(
    val enabled: Boolean = true,
    val pattern: LongArray? = null
) {
    fun toSimpleObject(): Map<String, Any?> = hashMapOf(
        "enabled" to enabled,
        "pattern" to pattern
    )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PNNotificationChannelVibrationConfig) return false
        if (enabled != other.enabled) return false
        // Null patterns match each other, and non-null arrays match element by element rather than
        // by reference.
        return pattern.contentEquals(other.pattern)
    }

    override fun hashCode(): Int {
        var result = enabled.hashCode()
        // contentHashCode keeps hashing consistent with the content-based equals, and a null
        // pattern adds 0.
        result = 31 * result + (pattern?.contentHashCode() ?: 0)
        return result
    }
}
