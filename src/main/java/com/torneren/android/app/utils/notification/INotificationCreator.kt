package com.torneren.android.app.utils.notification

/** Shows local notifications built from push payloads. */
interface INotificationCreator {
    /** Shows the notification unless the user's settings (channel off, quiet hours) say no. */
    fun showNotificationIfSettingsAllow(request: NotificationCreationRequest)
}
