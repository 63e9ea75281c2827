/*
 * OkHttp interceptor that logs each request's method and URL once its response arrives, and marks
 * the ones served from cache.
 */
package com.torneren.android.api_utils

import com.elnefen.android.hub.logDebug
import okhttp3.Interceptor
import okhttp3.Response

class LogInterceptor : Interceptor {
  override fun intercept(chain: Interceptor.Chain): Response {
    val request = chain.request()
    val method = request.method
    val url = request.url
    // Logging waits for proceed because only the response shows whether the cache answered; if
    // proceed throws, nothing is logged.
    val response = chain.proceed(request)
    
    // check if we're using cache
    if (response.cacheResponse != null) {
      logDebug("$method [Response from cache]: $url")
    } else {
      // this is a network response
      logDebug("$method: $url")
    }
    
    return response
  }
}
