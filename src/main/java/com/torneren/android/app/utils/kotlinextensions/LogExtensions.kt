/*
 * Timber logging shorthands. The receiver variants tag messages with LOG_TAG, and the top-level
 * variants take an explicit tag.
 */
package com.torneren.android.app.utils.kotlinextensions

import timber.log.Timber

/**
 * Example: com.x.Foo$Companion becomes Foo, while a nested class keeps its $, as in Outer$Inner.
 */
val Any.LOG_TAG: String
    get() = this.javaClass.name.removeSuffix("\$Companion").split(".").lastOrNull() ?: ""

fun Any.d(msg: String) = Timber.tag(LOG_TAG).d(msg)
/**
 * Timber takes the throwable first, so it may be null.
 */
fun Any.e(msg: String, throwable: Throwable? = null) = Timber.tag(LOG_TAG).e(throwable, msg)
fun Any.i(msg: String) = Timber.tag(LOG_TAG).i(msg)
fun Any.v(msg: String) = Timber.tag(LOG_TAG).v(msg)
fun Any.w(msg: String, throwable: Throwable? = null) = Timber.tag(LOG_TAG).w(throwable, msg)

fun d(tag: String, msg: String) = Timber.tag(tag).d(msg)
@JvmOverloads
fun e(tag: String, msg: String, throwable: Throwable? = null) = Timber.tag(tag).e(throwable, msg)
fun i(tag: String, msg: String) = Timber.tag(tag).i(msg)
fun v(tag: String, msg: String) = Timber.tag(tag).v(msg)
@JvmOverloads
fun w(tag: String, msg: String, throwable: Throwable? = null) = Timber.tag(tag).w(throwable, msg)
