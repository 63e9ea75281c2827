/*
 * Writes each log call to Android's logcat at its own level, and drops any call below a
 * process-wide minimum level.
 */
package com.welredor.android.logging

import android.util.Log
import com.welredor.android.config.Debug
import com.welredor.android.config.Error
import com.welredor.android.config.Info
import com.welredor.android.config.LogMessage

/**
 * Logs to logcat under the tag "Welredor", from the set level up.
 */
object LoggerImpl : Logger {
    private const val TAG = "Welredor"

    /**
     * Volatile, so a level set by setLogLevel on one thread is seen by log calls on every other
     * thread.
     */
    @Volatile
    private var logLevel: Int = Log.WARN

    @JvmStatic
    fun setLogLevel(level: Int) {
        logLevel = level
    }

    private inline fun at(level: Int, throwable: Throwable?, message: () -> String) {
        // Android's levels run from VERBOSE 2 to ERROR 6. With the default WARN of 5, v, d and i
        // calls return here without building their message.
        if (level < logLevel) return
        val text = message()
        // With a throwable, its stack trace is appended after a newline in the same logcat entry.
        if (throwable == null) Log.println(level, TAG, text) else Log.println(level, TAG, text + "\n" + Log.getStackTraceString(throwable))
    }

    override fun v(throwable: Throwable?, message: () -> String) = at(Log.VERBOSE, throwable, message)
    override fun d(throwable: Throwable?, message: () -> String) = at(Log.DEBUG, throwable, message)
    override fun i(throwable: Throwable?, message: () -> String) = at(Log.INFO, throwable, message)
    override fun w(throwable: Throwable?, message: () -> String) = at(Log.WARN, throwable, message)
    override fun e(throwable: Throwable?, message: () -> String) = at(Log.ERROR, throwable, message)

    override fun log(message: LogMessage) = when (message) {
        is Debug -> d { message.message }
        is Info -> i { message.message }
        is Error -> e(message.throwable) { message.message }
    }
}
