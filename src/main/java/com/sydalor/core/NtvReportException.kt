package com.sydalor.core

import kotlin.math.min

internal class NtvReportException : Thread.UncaughtExceptionHandler {
    var defaultHandler: Thread.UncaughtExceptionHandler? = null

    override fun uncaughtException(t: Thread, e: Throwable) {
        val theStack = e.stackTrace
        try {
            if (CoreSettings.isAutoPrefetchEnabled()) {
                // ERROR PROCESSING
                val depth = min(theStack.size - 1, 10)
                for (i in 0..depth) {
                    val trace = theStack[i].toString()
                    // CHECK IF EXCEPTION WAS THROWN INSIDE THE SDK
                    if (trace.contains(CoreErrorUtil.sdkPackage)) {
                        // Schedule error for later.
                        CoreErrorReporting.saveUncaughtException(e)
                        break // no use scanning the rest of the stack
                    }
                }
            }
        } catch (th: Throwable) {
            Log.error("Failed to log crash stack trace", th)
        }

        // This always runs, even if recording failed, so the previous handler still sees the
        // crash.
        defaultHandler?.uncaughtException(t, e)
    }
}
