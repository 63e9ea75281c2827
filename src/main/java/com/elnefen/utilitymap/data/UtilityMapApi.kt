/*
 * Retrofit declaration of two suspend GET calls whose full endpoint is passed at call time through
 * @Url. Location and filters go as query parameters, and the raw Response is returned for the
 * caller to check.
 */
package com.elnefen.utilitymap.data

import com.elnefen.utilitymap.data.model.UtilityMapEligibilityResponse
import com.elnefen.utilitymap.data.model.UtilityMapQueryHandlerResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Url

interface UtilityMapApi {
    /**
     * Retrofit leaves null query arguments out of the request. The cat value is the comma-joined
     * id list built by the remote data source.
     */
    @GET
    suspend fun applyFilters(
        @Url url: String?,
        @Query("lat") lat: String?,
        @Query("lon") lon: String?,
        @Query("cat") categoriesIds: String?,
        @Query("station") station: String,
        @Query("sort") sort: String?,
        @Query("radius") radius: Int?,
        @Query("max") max: Int?
    ): Response<UtilityMapQueryHandlerResponse>

    /**
     * Latitude and longitude are doubles here rather than strings; display_id, station and radius
     * are always sent.
     */
    @GET
    suspend fun getViciniEligibilityForContent(
        @Url url: String,
        @Query("display_id") displayId: Int,
        @Query("lat") lat: Double?,
        @Query("lon") lon: Double?,
        @Query("station") station: String,
        @Query("radius") radius: Int
    ): Response<UtilityMapEligibilityResponse>
}
