/*
 * Creates a BrazeProxyApi client for one base URL, reusing the given OkHttpClient and parsing JSON
 * with the shared AppGson.CUSTOM instance.
 */
package com.torneren.android.app.braze.data.remote

import com.elnefen.magnumapi.network.gson.AppGson

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class BrazeProxyApiFactory(
    private val okHttpClient: OkHttpClient,
    private val baseUrl: String,
) {
    /**
     * Each call builds a new Retrofit instance, and Retrofit rejects a base URL whose path does
     * not end in a slash.
     */
    fun build(): BrazeProxyApi =
        Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(GsonConverterFactory.create(AppGson.CUSTOM))
            .client(okHttpClient)
            .build()
            .create(BrazeProxyApi::class.java)
}
