/*
 * Declares toggles for storm-approaching, lightning-nearby and severe-weather alerts; the first
 * two suspend, return a Boolean and take a fresh-location flag.
 */
package com.torneren.android.feature_df_onboarding.domain

interface WeatherAlertsEnabler {
    suspend fun toggleStormApproachingAlerts(enabled : Boolean, needFreshLocation : Boolean, startBackgroundWorker : Boolean) : Boolean

    suspend fun toggleLightningNearbyAlerts(enabled : Boolean, needFreshLocation : Boolean, startBackgroundWorker : Boolean) : Boolean

    fun toggleSevereWeatherAlerts(enabled : Boolean, startBackgroundWorker : Boolean)
}
