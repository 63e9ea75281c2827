package com.velsarix.android

import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationManagerCompat
import com.google.firebase.messaging.RemoteMessage
import com.velsarix.android.enums.PNSettingsKey
import com.velsarix.android.enums.PNTrackedEventAction
import com.velsarix.android.liveactivities.LiveActivityManager
import com.velsarix.android.models.PNLiveActivity
import com.velsarix.android.models.PNNotification
import com.velsarix.android.models.PNNotificationChannel

/**
 * Takes what Firebase hands the app: new tokens and push messages.
 */
internal object PNMessageHandler {
    private const val TAG = "PNMessageHandler"

    /**
     * Stores the token and reports it: TOKEN_RECEIVED for the first token, TOKEN_REFRESHED for a
     * changed one. Waits until the SDK has loaded its config; the same token again does nothing.
     */
    fun handleTokenRefresh(token: String) {
        PushLogHolder.logger.verbose("[$TAG] New token received")
        PushSDK.executeWhenConfiguredIfEnabled { sdk ->
            val previous = sdk.settings.notificationToken
            if (previous == token) return@executeWhenConfiguredIfEnabled
            sdk.settings.store.put(PNSettingsKey.TOKEN.key, token)
            val action = if (previous == null) PNTrackedEventAction.TOKEN_RECEIVED else PNTrackedEventAction.TOKEN_REFRESHED
            sdk.eventManager.trackEvent(action, hashMapOf("token" to token))
            sdk.internalPermissionLifecycleCallbacks.onPushSDKDidRegisterForRemoteNotificationsWithDeviceToken(token)
        }
    }

    /**
     * Live activity payloads go to the live activity manager; SDK notification payloads are shown
     * as a system notification and reported to the app. Other messages are not the SDK's.
     */
    fun handleRemoteMessage(message: RemoteMessage) {
        val sdk = PushSDK.getInstanceOrNull() ?: run {
            PushLogHolder.logger.warn("[$TAG] Message received before PushSDK was configured")
            return
        }
        if (!sdk.isEnabled) {
            PushLogHolder.logger.debug("[$TAG] SDK disabled, message ignored")
            return
        }
        if (PNLiveActivity.isPNLiveActivityPayload(message)) {
            PNLiveActivity.fromRemoteMessage(message)?.let {
                (sdk.liveActivityController as LiveActivityManager).handleEvent(it)
            }
            return
        }
        val context = sdk.applicationContext
        val notification = PNNotification.fromRemoteMessage(context, message, sdk) ?: run {
            PushLogHolder.logger.debug("[$TAG] Message is not a PushSDK notification")
            return
        }
        val appConfig = sdk.settings.appConfig
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            val defaultChannel = PNNotificationChannel.DEFAULT_CHANNEL
            if (appConfig?.defaultNotificationChannel == null &&
                manager.getNotificationChannel(defaultChannel.identifier) == null
            ) {
                manager.createNotificationChannel(defaultChannel.toNotificationChannel(context))
            }
        }
        val built = notification.toNotificationCompat(context, appConfig)
        NotificationManagerCompat.from(context).notify(notification.collapseKey, built)
        sdk.eventManager.trackEvent(
            PNTrackedEventAction.NOTIFICATION_IMPRESSION,
            hashMapOf("notification_id" to notification.id, "piid" to notification.piid, "state" to notification.receivedState),
        )
        sdk.notificationLifecycleCallbacks?.onPushSDKDidReceiveRemoteNotification(notification)
    }
}
