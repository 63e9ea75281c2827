package com.velsarix.android.http

import android.os.Handler
import android.os.Looper

/**
 * Runs response callbacks on the main thread.
 */
class ResponseCallbackExecutor {
    val handler = Handler(Looper.getMainLooper())
}
