/*
 * Chooses whether a notification badge count is set or incremented, serialized as "set" or
 * "increment".
 */
package com.velsarix.android.enums

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class PNNotificationBadgeBehavior {
    @SerialName("set")
    SET,
    @SerialName("increment")
    INCREMENT
}
