/*
 * Turns three kinds of severe-weather alerts on or off, keeping the alert registration, the stored
 * preference and the analytics user attributes in step. Follow-me alerts only update the store and
 * analytics. Lightning and storm alerts first suspend on a register or unregister request to the
 * alert manager, and change the store and analytics only when that request reports success. Each
 * method may then schedule the background location worker, which the caller chooses through
 * startBackgroundWorker.
 */
package com.torneren.android.app.utils

import android.content.Context
import com.torneren.android.app.ads_analytics.BrazeAnalytics
import com.torneren.android.app.application.SevereWeatherStore
import com.torneren.android.app.domain.WeatherAlertsEnabler
import com.torneren.android.app.utils.kotlinextensions.LOG_TAG
import timber.log.Timber

class WeatherAlertsEnablerImpl(
    private val context: Context,
    private val twcAlertManager: TwcAlertManager,
    private val brazeAnalytics: BrazeAnalytics,
    private val severeWeatherStore: SevereWeatherStore
) : WeatherAlertsEnabler {

    override fun toggleSevereWeatherAlerts(enabled: Boolean, startBackgroundWorker: Boolean) {
        // No remote request is made here, so the preference changes unconditionally and the method
        // returns nothing.
        severeWeatherStore.isFollowMeEnabled = enabled
        brazeAnalytics.setFollowMeWeatherOn(enabled)
        brazeAnalytics.refreshUserSevereWeatherZips()
        if (startBackgroundWorker) {
            HTVBackgroundLocationWorker.scheduleJobs(context)
        }
    }

    override suspend fun toggleLightningNearbyAlerts(
        enabled: Boolean,
        needFreshLocation: Boolean,
        startBackgroundWorker: Boolean
    ): Boolean {
        Timber.tag(LOG_TAG).d("toggleLightningNearbyAlerts enabled: $enabled")

        val requestSuccessful = if (enabled) {
            twcAlertManager.registerForNearbyLightning(needFreshLocation)
        } else {
            twcAlertManager.unregisterForNearbyLightning()
        }

        // On failure, the stored flag and analytics keep their previous values and no worker is
        // scheduled; the caller learns of the failure only through the returned false.
        if (requestSuccessful) {
            severeWeatherStore.isLightningNearbyEnabled = enabled
            brazeAnalytics.setLightningNearbyOn(enabled)

            if (startBackgroundWorker) {
                HTVBackgroundLocationWorker.scheduleJobs(context)
            }
        }

        Timber.tag(LOG_TAG).d("toggleLightningNearbyAlerts requestSuccessful: $requestSuccessful")

        return requestSuccessful
    }

    override suspend fun toggleStormApproachingAlerts(
        enabled: Boolean,
        needFreshLocation: Boolean,
        startBackgroundWorker: Boolean
    ): Boolean {
        Timber.tag(LOG_TAG).d("toggleStormApproachingAlerts enabled: $enabled")

        val requestSuccessful = if (enabled) {
            twcAlertManager.registerForStormApproaching(needFreshLocation)
        } else {
            twcAlertManager.unregisterForStormApproaching()
        }

        // The same rule applies as for lightning: the store and analytics change only after a
        // successful request.
        if (requestSuccessful) {
            severeWeatherStore.isStormApproachingEnabled = enabled
            brazeAnalytics.setStormApproachingOn(enabled)

            if (startBackgroundWorker) {
                HTVBackgroundLocationWorker.scheduleJobs(context)
            }
        }

        Timber.tag(LOG_TAG).d("toggleStormApproachingAlerts requestSuccessful: $requestSuccessful")

        return requestSuccessful
    }
}
