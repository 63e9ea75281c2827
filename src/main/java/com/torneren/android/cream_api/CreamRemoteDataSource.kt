/*
 * Fetches video recommendations through CreamService inside safeApiCall, returning an Either whose
 * left side holds a Throwable and whose right side holds the recommendation list.
 */
package com.torneren.android.cream_api

import com.elnefen.android.hub.Either
import com.elnefen.android.hub.map
import com.torneren.android.api_utils.safeApiCall
import com.torneren.android.cream_api.model.RecommendationsInputParameters
import com.torneren.android.cream_api.model.VideoRecommendation

class CreamRemoteDataSource(private val creamService: CreamService) {
    suspend fun getRecommendations(
        url: String, inputParams: RecommendationsInputParameters? = null
    ): Either<Throwable, List<VideoRecommendation>> {
        return safeApiCall {
            // A null inputParams sends every tuning value as null. A null body, data or
            // recommendations field ends as an empty list rather than an error.
            creamService.getRecomendations(
                url,
                inputParams?.size,
                inputParams?.trending,
                inputParams?.popularity,
                inputParams?.clickProbability,
                inputParams?.freshness,
                inputParams?.randomnessStandardDeviation
            )
        }.map { it?.data?.recommendations.orEmpty() }
    }

}
