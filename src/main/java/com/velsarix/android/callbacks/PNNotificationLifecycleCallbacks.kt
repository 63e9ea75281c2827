package com.velsarix.android.callbacks

import com.velsarix.android.models.PNNotification
import com.velsarix.android.models.PNNotificationInteraction

/**
 * Callbacks called when a push notification is received or interacted with.
 */
interface PNNotificationLifecycleCallbacks {
    /**
     * Callback for notification received completion.
     *
     * When a push is received and processed into a notification and presented.
     *
     * @param notification the notification content.
     */
    fun onPushSDKDidReceiveRemoteNotification(notification: PNNotification) {}

    /**
     * Called when a push notification is tapped and velsarix needs to resolve where the push is directing the user.
     *
     * @param destination represents where the push notification action is pointing.
     * @param interaction representing the action that occurred and any actions associated with the action.
     *
     * @return {@code false} by default.
     */
    fun onPushSDKDidReceiveNotificationDestination(
        destination: String,
        interaction: PNNotificationInteraction
    ): Boolean = false
}
