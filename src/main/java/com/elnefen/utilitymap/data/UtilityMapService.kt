/*
 * Builds Retrofit API clients that convert JSON with Gson over an OkHttp client with user-agent
 * and logging interceptors.
 */
package com.elnefen.utilitymap.data

import com.torneren.android.api_utils.LogInterceptor
import com.torneren.android.api_utils.UserAgentInterceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

internal class UtilityMapService {

    /**
     * Reified T lets callers write createService<UtilityMapApi>(). Each call builds a new
     * OkHttpClient.
     */
    inline fun <reified T> createService(): T {
        val client = OkHttpClient()
            .newBuilder()
            .addInterceptor(UserAgentInterceptor())
            .addInterceptor(LogInterceptor())
            .build()

        // Retrofit needs a base URL to build, and each method's @Url argument replaces it.
        return Retrofit.Builder()
            .addConverterFactory(GsonConverterFactory.create())
            .baseUrl("https://www.google.com") // placeholder url, as we pass the url into methods directly
            .client(client)
            .build()
            .create(T::class.java)
    }
}
