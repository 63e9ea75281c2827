/*
 * Builds Retrofit proxies against a fixed base URL and an injected OkHttp client, and each
 * createService call constructs a new Retrofit instance. createDefaultClient turns redirects off,
 * so 3xx responses reach the caller unchanged.
 */
package com.torneren.android.app.deeplink.translation.data

import okhttp3.OkHttpClient
import retrofit2.Retrofit

class DeeplinkServiceImpl(private val okHttpClient: OkHttpClient, private val baseUrl: String) :
        DeeplinkService {
    companion object {
        fun createDefaultClient(): OkHttpClient {
            return OkHttpClient.Builder()
                    .followRedirects(false)
                    .followSslRedirects(false)
                    .build()
        }
    }

    override fun <T> createService(serviceClass: Class<T>): T =
            Retrofit.Builder().baseUrl(baseUrl).client(okHttpClient).build().create(serviceClass)
}
