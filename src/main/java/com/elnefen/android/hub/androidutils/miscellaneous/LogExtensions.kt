/*
 * Sends log calls to Timber, tagged either with an explicit tag or with the receiver's simple
 * class name. The receiver forms work out LOG_TAG on each call, while the plain forms take the tag
 * as given. Timber.tag sets a tag for the next logging call only, so each function tags and then
 * logs in the same statement.
 */
package com.elnefen.android.hub.androidutils.miscellaneous

import timber.log.Timber

internal fun Any.d(msg: String) {
    Timber.tag(LOG_TAG).d(msg)
}

/**
 * The throwable may be null, and it is passed straight to Timber's overload, which accepts null.
 */
internal fun Any.e(msg: String, throwable: Throwable? = null) {
    Timber.tag(LOG_TAG).e(throwable, msg)
}

internal fun Any.i(msg: String) {
    Timber.tag(LOG_TAG).i(msg)
}

internal fun Any.v(msg: String) {
    Timber.tag(LOG_TAG).v(msg)
}

internal fun Any.w(msg: String, throwable: Throwable? = null) {
    Timber.tag(LOG_TAG).w(throwable, msg)
}

internal fun d(tag: String, msg: String) {
    Timber.tag(tag).d(msg)
}

@JvmOverloads
internal fun e(tag: String, msg: String, throwable: Throwable? = null) {
    Timber.tag(tag).e(throwable, msg)
}

internal fun i(tag: String, msg: String) {
    Timber.tag(tag).i(msg)
}

internal fun v(tag: String, msg: String) {
    Timber.tag(tag).v(msg)
}

@JvmOverloads
internal fun w(tag: String, msg: String, throwable: Throwable? = null) {
    Timber.tag(tag).w(throwable, msg)
}

// Simple class name of the receiver, with a trailing "$Companion" removed
internal val Any.LOG_TAG: String
    get() = this::class.java.name.removeSuffix("\$Companion").split(".").lastOrNull() ?: ""

/** The receiver's log tag, in the plain-call form some callers use. */
@JvmName("logTagOf")
internal fun getLOG_TAG(any: Any): String = any.LOG_TAG
