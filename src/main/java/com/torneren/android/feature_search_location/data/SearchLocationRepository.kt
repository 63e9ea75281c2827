/*
 * Forwards location searches unchanged to the remote data source and returns its Either, with no
 * caching or mapping in between.
 */
package com.torneren.android.feature_search_location.data

import com.elnefen.android.hub.Either
import com.torneren.android.feature_search_location.data.model.ZipAndCityLocation

class SearchLocationRepository(
    private val searchLocationRemoteDataSource: SearchLocationRemoteDataSource
) {
    suspend fun searchLocation(zippyUrl : String, query : String) : Either<Throwable, List<ZipAndCityLocation>> = searchLocationRemoteDataSource.searchLocation(zippyUrl, query)
}
