package com.torneren.android.api_utils

import android.os.Build
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sends the device's platform as the User-Agent, e.g. "android/14/34".
 */
class UserAgentInterceptor : Interceptor {
  override fun intercept(chain: Interceptor.Chain): Response =
    chain.proceed(
      chain.request().newBuilder()
        .header("User-Agent", "android/${Build.VERSION.RELEASE}/${Build.VERSION.SDK_INT}")
        .build()
    )
}
