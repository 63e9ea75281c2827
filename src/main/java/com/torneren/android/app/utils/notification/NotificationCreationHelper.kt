package com.torneren.android.app.utils.notification

import android.app.Notification
import android.app.NotificationManager
import android.content.Context

object NotificationCreationHelper {
    /** Posts the notification; a later one with the same id replaces it. */
    fun dispatchNotification(context: Context, notification: Notification, notificationId: Int) {
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        manager.notify(notificationId, notification)
    }
}
