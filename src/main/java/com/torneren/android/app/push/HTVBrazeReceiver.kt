/*
 * Handles Braze pushes in two ways. As Braze's notification factory, it builds a local
 * notification from the payload, hands it to NotificationCreator and always returns null to Braze.
 * As a broadcast receiver, it reads the "type" from a received notification intent's "extra"
 * bundle and only records state in preferences for other code to act on later. Its preference and
 * foreground dependencies are injected lazily through Koin.
 */
package com.torneren.android.app.push

import android.app.Notification
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.braze.IBrazeNotificationFactory
import com.braze.models.push.BrazeNotificationPayload
import com.torneren.android.app.support.events.IForeground
import com.torneren.android.app.utils.kotlinextensions.LOG_TAG
import com.torneren.android.app.utils.notification.NotificationCreationRequest
import com.torneren.android.app.utils.notification.NotificationCreator
import com.torneren.android.app.utils.preferences.OnboardingPreferences
import com.torneren.android.app.utils.preferences.PermissionsPreferences
import torneren.android.feature_common.R
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import timber.log.Timber

/**
 * Notification handler for push notifications.
 */
class HTVBrazeReceiver : BroadcastReceiver(), IBrazeNotificationFactory, KoinComponent {
    private val foreground by inject<IForeground>()
    private val onboardingPreferences: OnboardingPreferences by inject()
    private val permissionsPreferences: PermissionsPreferences by inject()

    override fun createNotification(payload: BrazeNotificationPayload): Notification? {
        // Shows nothing and returns null when the payload has no context or is an
        // uninstall-tracking push.
        val context = payload.context ?: return null
        if (payload.isUninstallTrackingPush) return null

        val extras = payload.brazeExtras
        val aps = payload.notificationExtras

        // Prefers the Braze extra "deeplink" and falls back to "uri" from the notification extras;
        // if neither exists, the output is null.
        val deeplink = extras.getString("deeplink") ?: aps.getString("uri")
        // Content becomes "" when "a" is missing, while title stays nullable; NotificationCreator
        // shows the result only if the user's settings allow it.
        NotificationCreationRequest.create(
            snackBarTitle = context.getString(R.string.push_breaking_news),
            channelId = "new_notif_chan_general",
            title = aps.getString("t"),
            content = aps.getString("a").orEmpty(),
            output = deeplink,
            type = extras.getString("type"),
            pushId = extras.getString("id"),
            imageUrl = extras.getString("appboy_image_url"),
            conversionId = aps.getString("cid"),
        )
            .let { NotificationCreator(context, foreground).showNotificationIfSettingsAllow(it) }

        // Always null, because any display was already done by NotificationCreator above.
        return null
    }

    //region BroadcastReceiver
    override fun onReceive(
        context: Context,
        intent: Intent,
    ) {
        val action = intent.action

        Timber.tag(LOG_TAG).i("Received intent with action $action")
        // Only the notification-received action is acted on; every other action is just logged.
        when (action) {
            "com.braze.push.intent.NOTIFICATION_RECEIVED" -> {
                processSilentPush(intent)
            }
        }
    }

    private fun processSilentPush(intent: Intent) {
        val extra = intent.getBundleExtra("extra")
        val type = extra?.getString("type")
        Timber.tag(LOG_TAG).i("processSilentPush - type: $type")

        // A null or unrecognised type is ignored.
        when (type) {
            "dialogflow-event" -> {
                // A missing or blank event name counts as absent, so the warning path stores
                // nothing.
                val eventName = extra?.getString("event-name")?.takeIf { it.isNotBlank() }
                if (eventName == null) {
                    Timber.tag(LOG_TAG).w(null as Throwable?, "Got silent push for dialogflow-event, but there is no event-name data")
                    return
                }

                Timber.tag(LOG_TAG).i("Got silent push for dialogflow-event, eventName=$eventName")

                // Store the event type as pending for later processing
                onboardingPreferences.pendingOnboardEventType = eventName
            }
            "request-rating" -> {
                Timber.tag(LOG_TAG).i("Got silent push for request-rating")
                // Only sets the flag; the ratings popup is not shown here.
                permissionsPreferences.showStoreRatingsPopup = true
            }
        }
    }

    // endregion
}
