/*
 * Finds the device's current location and its resolved address on the background dispatcher, then
 * converts the result into a zip-and-formatted-name location.
 */
package com.torneren.android.feature_search_location.domain

import com.torneren.android.app.utils.CoroutineDispatcherProvider
import com.torneren.android.feature_search_location.data.LocationMapper
import com.torneren.android.feature_search_location.domain.model.ZipAndFormattedNameLocation
import kotlinx.coroutines.withContext

class GetCurrentLocation(
    private val dispatchers: CoroutineDispatcherProvider,
    internal val locationService: LocationService,
    internal val mapper: LocationMapper,
) {
    suspend fun execute(): ZipAndFormattedNameLocation? {
        return withContext(dispatchers.bg) {
            // If the service returns null, the mapper is skipped and execute returns null.
            locationService.getCurrentLocationWithAddress()
                ?.let { mapper.mapAddressResolverResultToZipAndFormattedName(it) }
        }
    }

}
