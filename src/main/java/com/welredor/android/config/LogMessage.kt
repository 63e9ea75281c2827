package com.welredor.android.config

/**
 * A message for Logger.log, at the level its type names.
 */
sealed class LogMessage {
    abstract val message: String
}

data class Debug(override val message: String) : LogMessage()

data class Info(override val message: String) : LogMessage()

data class Error(override val message: String, val throwable: Throwable? = null) : LogMessage()
