/*
 * Carries out the Braze side of follow-me severe-weather updates by delegating to the active zip
 * tracker, the geohash setter and Braze analytics. Every method here returns true unconditionally,
 * so the Boolean never signals failure.
 */
package com.torneren.android.app.utils

import android.location.Location
import com.torneren.android.app.ads_analytics.BrazeAnalytics
import com.torneren.android.app.application.BrazeGeoHashSetter
import com.torneren.android.app.utils.kotlinextensions.LOG_TAG
import com.torneren.android.app.utils.location.IActiveZipTracker
import org.koin.core.component.KoinComponent
import timber.log.Timber

class BrazeFollowMeWeatherUtils(
        private val activeZipTracker: IActiveZipTracker,
        private val brazeGeoHashSetter: BrazeGeoHashSetter,
        private val brazeAnalytics: BrazeAnalytics
): KoinComponent, BrazeFollowMeManager {

    override fun executeFollowMeWeather(zip: String): Boolean {
        Timber.tag(LOG_TAG).d("Severe weather background: executeFollowMeWeather")
        // The zip goes into the tracker first, so both tracker fields already hold it when the
        // analytics refresh runs.
        activeZipTracker.userCurrentLocationZip = zip
        activeZipTracker.followMeZip = zip
        brazeAnalytics.refreshUserSevereWeatherZips()
        return true
    }

    /**
     * A null location is passed straight through to the geohash setter.
     */
    override fun sendUserGeoHashToBraze(location: Location?): Boolean {
        brazeGeoHashSetter.setBrazeUserGeoHash(location)
        return true
    }

    override fun updateBrazeCurrentZip(curretLocationZip: String): Boolean {
        brazeAnalytics.updateBrazeCurrentZip()
        return true
    }

}
