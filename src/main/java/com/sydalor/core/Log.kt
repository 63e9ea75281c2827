package com.sydalor.core

import java.util.logging.Logger

/**
 * Logging utility for the SDK.
 *
 * Wraps Android Log + a Java logger, controlled by dev-mode flag in CoreSettings.
 */
object Log {

    // Java logger used for info messages
    @JvmField
    val logger: Logger = Logger.getLogger("NativoSDK")

    // Debug
    @JvmStatic
    fun debug(message: String?) {
        // All output is dropped unless dev logs are enabled. Null messages are skipped rather than
        // passed on.
        if (CoreSettings.isDevLogsEnabled && message != null) {
            android.util.Log.d("NativoSDK", message)
        }
    }

    // Info
    @JvmStatic
    fun info(message: String?) {
        // Info goes to the Java logger, not android.util.Log, so its output follows
        // java.util.logging handlers.
        if (CoreSettings.isDevLogsEnabled && message != null) {
            logger.info(message)
        }
    }

    // Warning (with throwable)
    @JvmStatic
    fun warn(message: String?, e: Throwable?) {
        // The message is not null-checked here, so the throwable is still passed on with it.
        if (CoreSettings.isDevLogsEnabled) {
            android.util.Log.w("NativoSDK", message, e)
        }
    }

    @JvmStatic
    fun warn(s: String?)
    {
        if (CoreSettings.isDevLogsEnabled && s != null) {
            android.util.Log.w("NativoSDK", s)
        }
    }

    // Error (with throwable)
    @JvmStatic
    fun error(message: String?, e: Throwable?) {
        if (CoreSettings.isDevLogsEnabled) {
            android.util.Log.e("NativoSDK", message, e)
        }
    }

    @JvmStatic
    fun error(message: String?) {
        if (CoreSettings.isDevLogsEnabled && message != null) {
            android.util.Log.e("NativoSDK", message)
        }
    }
}
