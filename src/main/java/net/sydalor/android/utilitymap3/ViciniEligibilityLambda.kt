/*
 * Passes the content id, optional coordinates, station and radius unchanged to the API's
 * eligibility call and returns its result.
 */
package net.sydalor.android.utilitymap3

import com.elnefen.utilitymap.data.UtilityMapRemoteDataSource

private suspend fun ViciniEligibilityLambda(
    source: UtilityMapRemoteDataSource,
    url: String,
    displayId: Int,
    lat: Double?,
    lon: Double?,
    station: String,
    radius: Int
) = source.api.getViciniEligibilityForContent(
    url,
    displayId,
    lat,
    lon,
    station,
    radius,
)
