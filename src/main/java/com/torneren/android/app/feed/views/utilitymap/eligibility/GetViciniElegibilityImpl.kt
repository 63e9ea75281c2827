/*
 * Decides whether a content id is eligible. It builds eligibility params and stops early when
 * eligibility is disabled. Otherwise it queries the remote data source with the URL, station
 * letters, last known location and radius. A missing config, a disabled flag, or a failed or null
 * response all give false, so callers only ever receive a plain Boolean.
 */
package com.torneren.android.app.feed.views.utilitymap.eligibility

import com.elnefen.android.hub.Either
import com.elnefen.android.hub.value
import com.elnefen.utilitymap.data.UtilityMapRemoteDataSource
import com.torneren.android.app.domain.GetViciniElegibility
import com.torneren.android.app.utils.kotlinextensions.LOG_TAG
import timber.log.Timber

private typealias IsEligible = Boolean

class GetViciniElegibilityImpl(
    private val getEligibilityParams: GetEligibilityParams,
    private val remoteDataSource: UtilityMapRemoteDataSource,
    private val getLastKnownUserLocation: GetLastKnownUserLocation
) : GetViciniElegibility {

    /**
     * Any Left from getEligibilityParams gives false without reading the location or calling the
     * network.
     */
    override suspend fun execute(contentId: Int): Boolean =
        when (val eligibilityParamsResult = getEligibilityParams.execute()) {
            is Either.Right -> isEligibleForContent(contentId, eligibilityParamsResult.value)
            else -> false
        }

    // In case of error, just return false.
    private suspend fun isEligibleForContent(
        id: Int,
        eligibilityParams: EligibilityParams
    ): IsEligible {
        if (!eligibilityParams.eligibilityEnabled) {
            Timber.tag(LOG_TAG)
            Timber.d("Not making eligibility request because eligibility_enabled = false.")
            return false
        }

        // The location may be null. The request is still sent, with null latitude and longitude.
        val userLocation = getLastKnownUserLocation.execute()

        val eligibilityResult = remoteDataSource.getViciniEligibilityForContent(
            eligibilityParams.eligibilityUrl,
            eligibilityParams.stationLetters,
            id,
            userLocation?.latitude,
            userLocation?.longitude,
            eligibilityParams.radius,
        )

        val isEligible = eligibilityResult.rightOrNull() as Boolean?
        Timber.tag(LOG_TAG)
        Timber.d("Content $id eligibility: $isEligible")
        return isEligible ?: false
    }

}
