/*
 * Runs the location search through safeApiCall and reduces the outcome to an Either. A successful
 * call yields the location list, empty when the body or its data is null, while a failure becomes
 * an Exception with a search-specific message that keeps the original error as its cause.
 */
package com.torneren.android.feature_search_location.data

import com.elnefen.android.hub.Either
import com.elnefen.android.hub.getError
import com.elnefen.android.hub.getValue
import com.torneren.android.api_utils.safeApiCall
import com.torneren.android.feature_search_location.data.model.ZipAndCityLocation

class SearchLocationRemoteDataSource(
    internal val service: SearchLocationApi
) {
    suspend fun searchLocation(zippyUrl : String, query : String) : Either<Throwable, List<ZipAndCityLocation>> =
        when (val response = safeApiCall { service.searchLocation(zippyUrl, query) }) {
            is Either.Right -> Either.Right(response.getValue()?.data.orEmpty())
            // wrap the call failure with a search-specific message
            is Either.Left -> Either.Left(Exception("Could not execute Zippy search", response.getError()))
        }
}
