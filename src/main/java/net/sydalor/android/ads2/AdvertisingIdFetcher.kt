/*
 * Looks up the device's advertising ID info and hands it to the ad service, logging any exception
 * instead of rethrowing it.
 */
package net.sydalor.android.ads2

import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.torneren.android.app.ads_analytics.AdService
import com.torneren.android.app.utils.kotlinextensions.LOG_TAG
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

object AdvertisingIdFetcher {

    suspend fun CoroutineScope.fetch(adService: AdService) {
        try {
            val adInfo = AdvertisingIdClient.getAdvertisingIdInfo(adService.appContext)
            adService.handleAdIdObtained(adInfo)
        } catch (exception: Exception) {
            Timber.tag(LOG_TAG).e(exception, "AdService error")
        } finally {
            // This runs in finally, so adIdRequested is reset after both a successful and a failed
            // lookup.
            adService.adIdRequested = false
        }
    }
}
