/*
 * Re-applies the user's push subscriptions. execute first re-sends the alert attributes through
 * the subscriptions manager, then calls the enabler for each weather alert type whose flag in the
 * severe-weather store is on. Alert types whose flag is off are skipped, not toggled.
 */
package com.torneren.android.app.push

import com.elnefen.android.hub.androidutils.miscellaneous.LOG_TAG
import com.torneren.android.app.application.SevereWeatherStore
import com.torneren.android.app.domain.WeatherAlertsEnabler
import timber.log.Timber

class ResyncBrazePushSubscriptions(
      val userPushSubscriptionsManager: UserPushSubscriptionsManager,
      val severeWeatherStore: SevereWeatherStore,
      val weatherAlertsEnabler: WeatherAlertsEnabler,
) {

       suspend fun subscribeToEnabledAlerts() {
              Timber.tag(LOG_TAG).d("subscribeToWeatherAlerts")

              // Each flag is checked on its own, so any mix of the three alert types may be
              // toggled; the results are only logged and do not affect later checks.
              if (severeWeatherStore.isStormApproachingEnabled) {
                     val result = weatherAlertsEnabler.toggleStormApproachingAlerts(true, false, false)
                     Timber.tag(LOG_TAG).d("Subscribing to storm approaching alerts. Success: $result")
              }

              if (severeWeatherStore.isLightningNearbyEnabled) {
                     val result = weatherAlertsEnabler.toggleLightningNearbyAlerts(true, false, false)
                     Timber.tag(LOG_TAG).d("Subscribing to lightning nearby alerts. Success: $result")
              }

              if (severeWeatherStore.isFollowMeEnabled) {
                     Timber.tag(LOG_TAG).d("Subscribing to severe weather alerts.")
                     // Unlike the two calls above, this one takes two arguments and its result is
                     // not read.
                     weatherAlertsEnabler.toggleSevereWeatherAlerts(true, false)
              }
       }

       /**
        * The two suspend calls run in sequence on the caller's coroutine, so attributes are
        * re-sent before any alert is toggled.
        */
       suspend fun execute() {
              Timber.tag(LOG_TAG).d("subscribeToRegularAlerts")
              userPushSubscriptionsManager.setPushAlertsAttributesAgain()
              subscribeToEnabledAlerts()
       }
}
