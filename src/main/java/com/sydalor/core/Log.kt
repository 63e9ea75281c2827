/*
 * Routes SDK log messages by level: debug, warning and error go to android.util.Log under the tag
 * NativoSDK, while info goes to a java.util.logging Logger. Every method checks
 * CoreSettings.devLogsEnabled on each call, so changing that flag takes effect at once with no
 * setup. The short-form aliases at the end only forward to these level methods.
 */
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
        // Null messages are dropped without logging, as in the other one-argument forms.
        if (CoreSettings.devLogsEnabled && message != null) {
            android.util.Log.d("NativoSDK", message)
        }
    }

    // Info
    @JvmStatic
    fun info(message: String?) {
        if (CoreSettings.devLogsEnabled && message != null) {
            logger.info(message)
        }
    }

    // Warning (with throwable)
    @JvmStatic
    fun warn(message: String?, e: Throwable?) {
        // Unlike the one-argument forms, the throwable variants pass message on even when it is
        // null.
        if (CoreSettings.devLogsEnabled) {
            android.util.Log.w("NativoSDK", message, e)
        }
    }

    @JvmStatic
    fun warn(s: String?)
    {
        if (CoreSettings.devLogsEnabled && s != null) {
            android.util.Log.w("NativoSDK", s)
        }
    }

    // Error (with throwable)
    @JvmStatic
    fun error(message: String?, e: Throwable?) {
        if (CoreSettings.devLogsEnabled) {
            android.util.Log.e("NativoSDK", message, e)
        }
    }

    @JvmStatic
    fun error(message: String?) {
        if (CoreSettings.devLogsEnabled && message != null) {
            android.util.Log.e("NativoSDK", message)
        }
    }

    // Short forms the SDK's files call.
    @JvmStatic fun debug(message: String?, e: Throwable?) = warn(message, e)
    @JvmStatic fun d(message: String?) = debug(message)
    /**
     * The string template turns a null message into the text null, so d("Ads", null) logs "Ads:
     * null" instead of being dropped.
     */
    @JvmStatic fun d(tag: String, message: String?) = debug("$tag: $message")
    @JvmStatic fun i(message: String?) = info(message)
    @JvmStatic fun w(message: String?) = warn(message)
    @JvmStatic fun warning(message: String?) = warn(message)
    @JvmStatic fun e(message: String?, e: Throwable?) = error(message, e)
    @JvmStatic fun err(message: String?) = error(message)
    @JvmStatic fun exception(message: String?, e: Throwable?) = error(message, e)
    @JvmStatic fun log(message: String?) = debug(message)
    @JvmStatic fun log(message: String?, e: Throwable?) = warn(message, e)
    @JvmStatic fun logDebug(message: String?, e: Throwable?) = warn(message, e)
}
