/*
 * Retrofit endpoint that calls a full URL supplied by the caller with the search text as parameter
 * q; encoded = true sends that text as given, so it must already be URL-encoded.
 */
package com.torneren.android.feature_search_location.data

import com.torneren.android.api_utils.HTVServerResponse
import com.torneren.android.feature_search_location.data.model.ZipAndCityLocation
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Url

interface SearchLocationApi {
    @GET
    suspend fun searchLocation(
        @Url zippyUrl: String,
        @Query("q", encoded = true) query : String
    ) : Response<HTVServerResponse<List<ZipAndCityLocation>>>
}
