/*
 * Optional recommendation tuning values that CreamRemoteDataSource forwards one by one as query
 * parameters, where null means omitted.
 */
package com.torneren.android.cream_api.model

data class RecommendationsInputParameters(
    val size : Int? = null,
    val trending: Float? = null,
    val popularity: Float? = null,
    val clickProbability: Float? = null,
    val freshness: Float? = null,
    val randomnessStandardDeviation: Float? = null
)
