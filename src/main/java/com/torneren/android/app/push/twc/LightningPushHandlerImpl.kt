/*
 * Turns a lightning push payload into a local notification. process reads the locKey and dist
 * entries and accepts only the two lightning keys with a non-blank distance. It builds a
 * fixed-text request pointing at the radar deeplink and hands it to the injected creator, which
 * may suppress it based on settings. Any other payload is logged and reported as unhandled.
 */
package com.torneren.android.app.push.twc

import com.torneren.android.app.utils.kotlinextensions.getLOG_TAG
import com.torneren.android.app.utils.notification.INotificationCreator
import com.torneren.android.app.utils.notification.NotificationCreationRequest
import timber.log.Timber

class LightningPushHandlerImpl(private val notificationCreator: INotificationCreator) : LightningPushHandler {

    override fun process(data: Map<String, String>): Boolean {
        val locKey = data["locKey"]
        val dist = data["dist"]

        if (locKey == "LG_D" || locKey == "LG_C")  {
            if (!dist.isNullOrBlank()) { // the distance is needed for the message text
                // dist is inserted as received, so "3.5" gives "Lightning detected approximately
                // 3.5 miles away."
                val notifMessage = "Lightning detected approximately $dist miles away."
                val notifRequest = NotificationCreationRequest.create(
                        channelId = "new_notif_chan_general",
                        notifTitle = "Lightning Nearby",
                        username = "Lightning Nearby",
                        notifMessage = notifMessage,
                        deeplink = "native/weather/radar",
                )

                notificationCreator.showNotificationIfSettingsAllow(notifRequest)

                // Returns true even if settings suppress the notification, because the result of
                // the call above is not checked.
                return true
            } else {
                Timber.tag(getLOG_TAG()).w("Can't use this dist: $dist")
            }
        } else {
            Timber.tag(getLOG_TAG()).w("Won't parse this locKey: $locKey")
        }

        return false
    }
}
