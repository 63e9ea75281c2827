/*
 * Holds a badge's count and behavior, serializable with kotlinx.serialization, and turns them into
 * a plain string-keyed map.
 */
package com.velsarix.android.models

import com.velsarix.android.enums.PNNotificationBadgeBehavior
import kotlinx.serialization.Serializable

@Serializable
data class PNBadgeConfig(
    val count: Int,
    val behavior: PNNotificationBadgeBehavior,
) {
    /**
     * The behavior is sent as its enum constant name, uppercased, while count passes through
     * unchanged as an Int.
     */
    fun toSimpleObject(): Map<String, Any> = hashMapOf(
        "count" to count,
        "behavior" to behavior.name.uppercase(),
    )
}
