package com.welredor.android.config

/**
 * How many times in a row a request failed, and how long to wait before the next one.
 */
data class BackoffState(
    val attempt: Int,
    val delayMillis: Long,
)
