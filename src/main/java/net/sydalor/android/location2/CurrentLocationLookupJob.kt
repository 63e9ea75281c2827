/*
 * Fetches the current location with its address and maps it to a zip and formatted name; a null
 * lookup result yields null.
 */
package net.sydalor.android.location2

import com.torneren.android.feature_search_location.domain.GetCurrentLocation

class CurrentLocationLookupJob(
    private val location: GetCurrentLocation
) {
    suspend fun run(): Any? {
        val result = location.locationService.getCurrentLocationWithAddress()
        return result?.let { location.mapper.mapAddressResolverResultToZipAndFormattedName(it) }
    }
}
