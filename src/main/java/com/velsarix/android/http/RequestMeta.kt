/*
 * Retry count and optional start time; defaults to zero and null.
 */
package com.velsarix.android.http

import java.util.Date

data class RequestMeta(
  val retryCount: Int = 0,
  val startTime: Date? = null
)
