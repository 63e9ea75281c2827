package com.torneren.android.app.utils

import android.util.Log
import com.google.firebase.crashlytics.FirebaseCrashlytics
import timber.log.Timber

/**
 * Timber tree for crash reporting: warnings and errors go to the Crashlytics log, and their
 * throwables are recorded as non-fatal; verbose, debug and info lines are dropped.
 */
class CrashReportingTree : Timber.Tree() {
    override fun isLoggable(tag: String?, priority: Int): Boolean = priority >= Log.WARN

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        val crashlytics = try {
            FirebaseCrashlytics.getInstance()
        } catch (e: IllegalStateException) {
            return // Firebase is not initialised in this process
        }
        crashlytics.log("${tag ?: ""}: $message")
        if (t != null) crashlytics.recordException(t)
    }
}
