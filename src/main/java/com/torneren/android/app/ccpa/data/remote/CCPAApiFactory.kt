/*
 * Builds a Retrofit client for the CCPA cloud-function endpoint, sharing the supplied OkHttpClient
 * and decoding JSON with AppGson.CUSTOM.
 */
package com.torneren.android.app.ccpa.data.remote

import com.elnefen.magnumapi.network.gson.AppGson
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class CCPAApiFactory(private val okHttpClient: OkHttpClient) {

    /**
     * The Retrofit instance is created on the first build() call and reused after that.
     */
    private val retrofit by lazy {
        // Retrofit needs a base URL, but the absolute @Url passed to getCcpaData replaces it on
        // each request.
        Retrofit.Builder().baseUrl("https://www.google.com")
            .addConverterFactory(GsonConverterFactory.create(AppGson.CUSTOM))
            .client(okHttpClient)
            .build()
    }

    fun build(): CCPACloudFunctionApi =
         retrofit.create(CCPACloudFunctionApi::class.java)
}
