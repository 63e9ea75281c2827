/*
 * Retrofit POST that sends every metric context in one JSON body, each with its counts, its
 * referrer and its metrics.
 */
package com.welredor.android.metrics.api

import io.reactivex.Completable
import retrofit2.http.Body
import retrofit2.http.POST

interface MetricApi {
    @POST("/metrics/v1/batch")
    fun publish(@Body request: MetricsRequest): Completable
}

data class MetricsRequest(val platform: String, val contexts: List<MetricContextRequest>)

data class MetricContextRequest(
    val eventCount: Int,
    val segmentCount: Int,
    val referrer: String?,
    val metrics: List<MetricRequest>,
)

/**
 * time holds epoch milliseconds, or null when metric times are disabled.
 */
data class MetricRequest(val name: String, val value: Double, val time: Long?, val dimensions: Map<String, Any>)
