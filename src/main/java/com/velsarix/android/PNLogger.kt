/*
 * Writes tagged, timestamped messages to Logcat, filtered by a configurable minimum level. Each
 * level method goes through logMessage, which checks loggingLevelEnabled before formatting and
 * then picks the matching android.util.Log call.
 */
package com.velsarix.android

import android.util.Log
import com.velsarix.android.enums.PNLogLevel
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

internal class PNLogger(val name: String) {
    var logLevel = PNLogLevel.DEFAULT

    /**
     * Filtering depends on the declaration order of PNLogLevel: a message passes when its ordinal
     * is at least that of logLevel, and NONE on either side suppresses it.
     */
    fun loggingLevelEnabled(level: PNLogLevel): Boolean {
        return level != PNLogLevel.NONE
                && logLevel != PNLogLevel.NONE
                && level.ordinal >= logLevel.ordinal
    }

    fun verbose(message: String) = logMessage(PNLogLevel.VERBOSE, message)
    fun debug(message: String) = logMessage(PNLogLevel.DEBUG, message)
    fun info(message: String) = logMessage(PNLogLevel.INFO, message)
    fun warn(message: String) = logMessage(PNLogLevel.WARN, message)
    fun error(message: String) = logMessage(PNLogLevel.ERROR, message)
    fun critical(message: String) = logMessage(PNLogLevel.CRITICAL, message)

    /**
     * Inside run, this is the level, so return@run leaves without logging and the when dispatches
     * on it; CRITICAL goes to Log.wtf and any other constant falls to the empty branch.
     */
    private fun logMessage(level: PNLogLevel, message: String) = level.run {
        if ((loggingLevelEnabled(this)).not()) return@run

        val timestamp = DateTimeFormatter.ISO_DATE_TIME.format(LocalDateTime.now())
        val decoratedMessage = "[$timestamp] $message"

        when (this) {
            PNLogLevel.VERBOSE -> Log.v(name, decoratedMessage)
            PNLogLevel.DEBUG -> Log.d(name, decoratedMessage)
            PNLogLevel.INFO -> Log.i(name, decoratedMessage)
            PNLogLevel.WARN -> Log.w(name, decoratedMessage)
            PNLogLevel.ERROR -> Log.e(name, decoratedMessage)
            PNLogLevel.CRITICAL -> Log.wtf(name, decoratedMessage)
            else -> {}
        }
    }
}
