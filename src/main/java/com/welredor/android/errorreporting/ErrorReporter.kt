package com.welredor.android.errorreporting

/**
 * Records the SDK's own failures for error reporting.
 */
interface ErrorReporter {
    fun report(message: String, throwable: Throwable? = null)
}
