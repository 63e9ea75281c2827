package com.torneren.android.cream_api

import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds the recommendations service on the app's HTTP client.
 */
object CreamServiceFactory {
    fun build(okHttpClient: OkHttpClient): CreamService =
        Retrofit.Builder()
            // Never requested: every endpoint receives its full address through @Url.
            .baseUrl("https://localhost/")
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(CreamService::class.java)
}
