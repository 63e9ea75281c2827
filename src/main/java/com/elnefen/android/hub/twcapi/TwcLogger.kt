/*
 * Sends log calls at each level through Timber under one fixed tag, so this service's logs can be
 * filtered together.
 */
package com.elnefen.android.hub.twcapi

import timber.log.Timber

object TwcLogger {

    const val TAG = "TWC_SERVICE_LOGGING"

    fun v(msg: String) {
        Timber.tag(TAG).v(msg)
    }

    fun d(msg: String) {
        Timber.tag(TAG).d(msg)
    }

    fun i(msg: String) {
        Timber.tag(TAG).i(msg)
    }

    /**
     * With no throwable given, null is passed on.
     */
    fun e(msg: String, throwable: Throwable? = null) {
        Timber.tag(TAG).e(throwable, msg)
    }

    fun w(msg: String) {
        Timber.tag(TAG).w(msg)
    }

    fun wtf(msg: String) {
        Timber.tag(TAG).wtf(msg)
    }
}
