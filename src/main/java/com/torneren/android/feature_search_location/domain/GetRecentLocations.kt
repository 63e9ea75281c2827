/*
 * Reads the recent zip queries from the provider's sortedByDate list and maps them into
 * zip-and-formatted-name locations.
 */
package com.torneren.android.feature_search_location.domain

import com.torneren.android.feature_search_location.data.LocationMapper
import com.torneren.android.feature_search_location.domain.model.ZipAndFormattedNameLocation

class GetRecentLocations constructor(
    private val recentLocationsProvider: RecentLocationsProvider,
    private val mapper: LocationMapper,
) {
    fun execute(): List<ZipAndFormattedNameLocation> {
        // Runs on the caller's thread, with no dispatcher switch.
        return mapper.mapZipQueryToZipAndFormattedName(recentLocationsProvider.sortedByDate)
    }
}
