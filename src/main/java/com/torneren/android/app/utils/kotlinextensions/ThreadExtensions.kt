/*
 * Schedules lambdas on the main looper, on the calling thread's looper after a delay, or on a new
 * thread; runOnUiThread runs the lambda at once when already on the main thread.
 */
package com.torneren.android.app.utils.kotlinextensions

import android.os.Handler
import android.os.Looper

fun runOnUiThread(action: () -> Unit) {
    if (Looper.myLooper() == Looper.getMainLooper()) {
        action()
    } else {
        Handler(Looper.getMainLooper()).post(action)
    }
}

fun runDelayedOnUiThread(delayMillis: Long, action: () -> Unit) = Handler(Looper.getMainLooper()).postDelayed(action, delayMillis)

fun runDelayed(delayMillis: Long, action: () -> Unit): Boolean = Handler().postDelayed(action, delayMillis)

fun runAsync(action: () -> Unit) {
    Thread(action).start()
}
