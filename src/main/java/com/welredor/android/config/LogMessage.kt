package com.welredor.android.config

/**
 * A message for Logger.log, at the level its type names.
 */
internal sealed class LogMessage {
    abstract val message: String
}

internal data class Debug(override val message: String) : LogMessage()

internal data class Info(override val message: String) : LogMessage()

internal data class Error(override val message: String, val throwable: Throwable? = null) : LogMessage()
