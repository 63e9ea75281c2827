package com.torneren.android.api_utils

import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient

/**
 * Centralized factory for creating OkHttpClient instances.
 */
object OkHttpClientFactory {
  
  /**
   * Creates a basic OkHttpClient with standard interceptors
   */
  fun createBasicClient(): OkHttpClient {
    // Uses OkHttp's default timeouts; interceptors run in the order added.
    return OkHttpClient
      .Builder()
      .addInterceptor(UserAgentInterceptor())
      .addInterceptor(LogInterceptor())
      .build()
  }
  
  /**
   * Creates an OkHttpClient with custom timeouts and interceptors
   */
  fun createClientWithTimeouts(
    connectTimeoutSeconds: Long = 5,
    readTimeoutSeconds: Long = 15
  ): OkHttpClient {
    // Defaults give 5 seconds to connect and 15 to read; values are in seconds.
    return OkHttpClient
      .Builder()
      .connectTimeout(connectTimeoutSeconds, TimeUnit.SECONDS)
      .readTimeout(readTimeoutSeconds, TimeUnit.SECONDS)
      .addInterceptor(UserAgentInterceptor())
      .addInterceptor(LogInterceptor())
      .build()
  }
}
