/*
 * Endpoint kinds with four boolean settings; only CDN overrides cache headers, and only API is
 * uncached.
 */
package com.welredor.android.network

internal enum class EndpointType(
    val apiUrl: Boolean,
    val cached: Boolean,
    val overrideCacheHeader: Boolean,
    val interceptMetrics: Boolean,
) {
    /**
     * The unnamed last argument sets interceptMetrics.
     */
    CDN(apiUrl = false, cached = true, overrideCacheHeader = true, false),
    API(apiUrl = true, cached = false, overrideCacheHeader = false, true),
    CACHED_API(apiUrl = true, cached = true, overrideCacheHeader = false, true),
}
