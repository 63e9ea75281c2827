package com.welredor.android.logging

import com.welredor.android.config.LogMessage

/**
 * The SDK's logger. Messages are built lazily, only when their level is logged.
 */
interface Logger {
    fun v(throwable: Throwable? = null, message: () -> String)
    fun d(throwable: Throwable? = null, message: () -> String)
    fun i(throwable: Throwable? = null, message: () -> String)
    fun w(throwable: Throwable? = null, message: () -> String)
    fun e(throwable: Throwable? = null, message: () -> String)
    fun log(message: LogMessage)
}
