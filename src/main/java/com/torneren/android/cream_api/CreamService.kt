/*
 * Declares the Retrofit recommendations endpoint, where the full request URL is supplied on each
 * call through @Url instead of a fixed path.
 */
package com.torneren.android.cream_api

import com.torneren.android.api_utils.HTVServerResponse
import com.torneren.android.cream_api.model.RecommendationResponseData
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Url

interface CreamService {
    /**
     * Retrofit leaves out a query parameter whose value is null, so unset tuning values are not
     * sent. The raw Response is returned so the caller can read the status and body.
     */
    @GET
    suspend fun getRecomendations(
        @Url url:String,
        @Query("size") size : Int? = null,
        @Query("trending") trending: Float? = null,
        @Query("popularity") popularity: Float? = null,
        @Query("click_probability") clickProbability: Float? = null,
        @Query("freshness") freshness: Float? = null,
        @Query("randomness_stddev") randomnessStandardDeviation: Float? = null,
    ): Response<HTVServerResponse<RecommendationResponseData>>
}
