/*
 * Two action kinds whose serialization goes through NotificationActionTypeSerializer instead of
 * the default enum-name encoding.
 */
package com.velsarix.android.enums

import com.velsarix.android.serializers.NotificationActionTypeSerializer
import kotlinx.serialization.Serializable

@Serializable(with = NotificationActionTypeSerializer::class)
enum class PNNotificationActionType {
    OPEN_URL,
    DISMISS;

    companion object
}
