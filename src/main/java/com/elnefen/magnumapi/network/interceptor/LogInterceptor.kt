/*
 * Deprecated OkHttp interceptor that hands each call to an HttpLoggingInterceptor at BODY level,
 * printing request and response lines to stdout prefixed with LOG_TAG.
 */
package com.elnefen.magnumapi.network.interceptor

import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor

@Deprecated("Use the version from the api-utils module.")
class LogInterceptor : Interceptor {

    // Prints full request and response bodies to stdout
    private fun getInstance(): Interceptor =
        HttpLoggingInterceptor(HttpLoggingInterceptor.Logger { message -> println("$LOG_TAG D: $message") }).apply {
            level = HttpLoggingInterceptor.Level.BODY
        }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        // A fresh logging interceptor is built for every call; it proceeds the chain itself and
        // returns that response.
        return getInstance().intercept(chain)
    }
}
