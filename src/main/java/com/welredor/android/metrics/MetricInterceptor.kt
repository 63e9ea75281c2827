/*
 * Times each request through the rest of the OkHttp chain and passes the result to the metric
 * tracker.
 */
package com.welredor.android.metrics

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Measures each request's duration as metric "request_duration", by path and status code.
 */
internal class MetricInterceptor(private val metricTracker: MetricTracker) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val start = System.nanoTime()
        // If proceed throws, nothing is tracked and the exception propagates.
        val response = chain.proceed(chain.request())
        // Nanoseconds become fractional milliseconds; for example, 2,500,000 ns gives 2.5.
        val millis = (System.nanoTime() - start) / 1_000_000.0
        metricTracker.track(
            "request_duration",
            millis,
            mapOf("path" to chain.request().url.encodedPath, "status" to response.code),
        )
        return response
    }
}
