/*
 * Turns a precipitation push payload into a "Storm Approaching" notification. process screens
 * locKey, then validateOrNull fills the "<start>" placeholder of the template for locKey with
 * startMin. Only a non-blank text is shown through the notification creator, and the Boolean
 * result tells whether a notification was requested.
 */
package com.torneren.android.app.push.twc

import com.torneren.android.app.utils.kotlinextensions.LOG_TAG
import com.torneren.android.app.utils.notification.INotificationCreator
import com.torneren.android.app.utils.notification.NotificationCreationRequest
import timber.log.Timber

class StartStopPrecipitationPushHandlerImpl(private val notificationCreator: INotificationCreator): StartStopPrecipitationPushHandler {
    override fun process(data: Map<String, String>): Boolean {
        val locKey = data["locKey"]
        // Null, LG_D and LG_C are rejected before startMin is read.
        if (locKey == null || locKey == "LG_D" || locKey == "LG_C") {
            Timber.tag(LOG_TAG)
            Timber.w(null as Throwable?, "Won't parse this locKey: $locKey")
            return false
        } else {
            val startMin = data["startMin"]
            val notificationText = validateOrNull(locKey, startMin)
            // Null and blank texts both fall to the logging else branch.
            if (!notificationText.isNullOrBlank()) {
                notificationCreator.showNotificationIfSettingsAllow(NotificationCreationRequest.create(
                    channelId = "new_notif_chan_general",
                    title = "Storm Approaching",
                    tickerText = "Storm Approaching",
                    contentText = notificationText,
                    deepLinkUrl = "native/weather/radar"
                ))
                return true
            } else {
                Timber.tag(LOG_TAG)
                Timber.w(null as Throwable?, "Can't use this notificationText: $notificationText")
                return false
            }
        }
    }

    /**
     * Yields null for a null or blank startMin or for a locKey without a template; e.g. startMin
     * "15" replaces each "<start>" with "15".
     */
    private fun validateOrNull(locKey: String, startMin: String?): String? {
        val startMinText = if(startMin.isNullOrBlank()) {
            Timber.tag(LOG_TAG)
            Timber.w(null as Throwable?, "Can't use this startMin: $startMin")
            // This return exits validateOrNull itself, so the template lookup is skipped.
            return null
        } else {
            startMin
        }

        return getTextTemplate(locKey)?.replace("<start>", startMinText) ?: run {
            Timber.tag(LOG_TAG)
            Timber.w(null as Throwable?, "Can't use this locKey: $locKey")
           null
        }
    }
}
