package net.sydalor.android.location3

import android.location.Location
import com.google.android.gms.location.LocationServices
import com.elnefen.android.hub.androidutils.miscellaneous.LOG_TAG
import com.torneren.android.app.utils.location.GetLocationHelper
import timber.log.Timber

/**
 * Cascading fetch: a fresh fix only when needFreshLocation is set, then the last known location.
 * Null comes back only when neither attempt yields one.
 */
class LocationFetchLambda(
    private val helper: GetLocationHelper,
    private val needFreshLocation: Boolean,
    private val maxTimeToWait: Long
) {
    /**
     * Executes a cascading location fetch strategy.
     *
     * @return `Location?` of the best-available location.
     */
    suspend operator fun invoke(): Location? {
        // One fused client is created per invocation and shared by both attempts.
        val locationClient = LocationServices.getFusedLocationProviderClient(helper.appContext)
        // 1. Try to get a FRESH location if needed
        if (needFreshLocation) {
            Timber.tag(helper.LOG_TAG)
            Timber.d("Attempting to fetch fresh location...")
            // maxTimeToWait goes straight to the helper. A null result falls through to the last
            // known location instead of ending the fetch.
            val freshLocation = helper.getFreshLocation(locationClient, maxTimeToWait)
            if (freshLocation != null) return freshLocation
        }
        // 2. FALLBACK: Try the last known location if fresh fetch failed or wasn't needed
        Timber.tag(helper.LOG_TAG)
        Timber.d("Falling back to last known location...")
        val lastKnownLocation = helper.getLastKnownLocation(locationClient)
        if (lastKnownLocation != null) {
            return lastKnownLocation
        } else {
            Timber.tag(helper.LOG_TAG)
            Timber.d("No location available after attempting both fresh and last known.")
        }
        return lastKnownLocation
    }

}
