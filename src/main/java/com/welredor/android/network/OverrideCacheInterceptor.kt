package com.welredor.android.network

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Lets cached endpoints' answers be kept for [MAX_AGE_SECONDS] whatever the server's cache headers say.
 */
internal object OverrideCacheInterceptor : Interceptor {
    private const val MAX_AGE_SECONDS = 60 * 60

    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(chain.request()).newBuilder()
            .removeHeader("Pragma")
            .header("Cache-Control", "public, max-age=$MAX_AGE_SECONDS")
            .build()
}
