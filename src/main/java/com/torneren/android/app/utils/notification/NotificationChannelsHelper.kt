/*
 * Sets up notification channels: it removes the channel under the old id and registers the general
 * one with high importance.
 */
package com.torneren.android.app.utils.notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import com.torneren.android.app.R
import com.torneren.android.app.application.AppConstants

object NotificationChannelsHelper {
    /** Creates the general channel (replacing the old one) on Android 8 and later. */
    fun createGeneralNotificationChannel(context: Context) {
        // Channels only exist from API 26, so earlier versions do nothing here.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        manager.deleteNotificationChannel(AppConstants.OLD_NOTIFICATION_CHANNEL)
        val channel = NotificationChannel(
            AppConstants.GENERAL_NOTIFICATION_CHANNEL,
            context.getString(R.string.notif_chan_general_name),
            NotificationManager.IMPORTANCE_HIGH
        )
        channel.description = context.getString(R.string.notif_chan_general_description)
        // Re-creating an existing channel only updates its name and description, so an importance
        // the user changed stays.
        manager.createNotificationChannel(channel)
    }
}
