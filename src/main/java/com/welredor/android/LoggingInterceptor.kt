package com.welredor.android

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import timber.log.Timber

/**
 * Logs each request's line and status (not bodies) through Timber.
 */
internal fun OkHttpClient.Builder.addLoggingInterceptor(): OkHttpClient.Builder =
    addInterceptor(HttpLoggingInterceptor { message -> Timber.tag("Welredor").d(message) }.apply { level = HttpLoggingInterceptor.Level.BASIC })
