/*
 * Posts a batch of third-party data usages in one request.
 */
package com.welredor.android.thirdparty.api

import io.reactivex.Completable
import retrofit2.http.Body
import retrofit2.http.POST

interface ThirdPartyDataApi {
    @POST("/tpd/v1/usage")
    fun publishUsage(@Body usages: List<ThirdPartyDataUsageRequest>): Completable
}

/**
 * time is in epoch milliseconds, and every field may be null.
 */
data class ThirdPartyDataUsageRequest(val time: Long?, val userId: String?, val segments: Map<String, Any>?)
