/*
 * Declares toggles for three alert kinds. The two suspending ones also take a fresh-location flag
 * and return a Boolean. The severe-weather toggle returns nothing.
 */
package com.torneren.android.app.domain

interface WeatherAlertsEnabler {
    suspend fun toggleLightningNearbyAlerts(enabled: Boolean, needFreshLocation: Boolean, startBackgroundWorker: Boolean): Boolean
    suspend fun toggleStormApproachingAlerts(enabled: Boolean, needFreshLocation: Boolean, startBackgroundWorker: Boolean): Boolean
    fun toggleSevereWeatherAlerts(enabled: Boolean, startBackgroundWorker: Boolean)
}
