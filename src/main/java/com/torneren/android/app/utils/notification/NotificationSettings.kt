package com.torneren.android.app.utils.notification

import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationManagerCompat

private fun channel(context: Context, channelId: String) =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).getNotificationChannel(channelId)
    } else null

/** Notifications are allowed for the app and the channel (if it exists) is not switched off. */
@JvmName("isPushEnabledFor")
fun Context.isPushEnabled(channelId: String): Boolean {
    if (!NotificationManagerCompat.from(this).areNotificationsEnabled()) return false
    val ch = channel(this, channelId) ?: return true
    return ch.importance != NotificationManager.IMPORTANCE_NONE
}

fun isPushEnabled(context: Context, channelId: String): Boolean = context.isPushEnabled(channelId)

/** The channel plays a sound (true when there is no channel to ask). */
fun isSoundEnabled(context: Context, channelId: String): Boolean =
    channel(context, channelId)?.let { it.sound != null } ?: true

/** The channel vibrates (true when there is no channel to ask). */
fun isVibrateEnabled(context: Context, channelId: String): Boolean =
    channel(context, channelId)?.shouldVibrate() ?: true
