package com.elnefen.android.hub

/**
 * Writes to standard output, not the platform log, so it works in plain JVM unit tests.
 */
internal fun Any.d(msg: String) =
    println("$LOG_TAG D: $msg")

internal fun Any.e(msg: String, throwable: Throwable? = null) {
    println("$LOG_TAG E: $msg")
    throwable?.printStackTrace()
}

internal fun Any.i(msg: String) =
    println("$LOG_TAG I: $msg")

internal fun Any.v(msg: String) =
    println("$LOG_TAG V: $msg")

internal fun Any.w(msg: String, throwable: Throwable? = null) {
    println("$LOG_TAG W: $msg")
    throwable?.printStackTrace()
}

/**
 * Tag may be null here, in which case it prints as the text "null".
 */
internal fun d(tag: String?, msg: String) =
    println("$tag D: $msg")

internal fun i(tag: String, msg: String) =
    println("$tag I: $msg")

internal fun v(tag: String?, msg: String) =
    println("$tag V: $msg")

@JvmOverloads
internal fun e(tag: String, msg: String, throwable: Throwable? = null) {
    println("$tag E: $msg")
    throwable?.printStackTrace()
}

@JvmOverloads
internal fun w(tag: String, msg: String, throwable: Throwable? = null) {
    println("$tag W: $msg")
    throwable?.printStackTrace()
}

// Simple class name of the receiver, with a trailing "$Companion" removed
internal val Any.LOG_TAG: String
    get() = javaClass.name.removeSuffix("\$Companion").split(".").lastOrNull() ?: ""

/** Debug line tagged with the receiver's class name. */
fun Any.logDebug(msg: String) = d(msg)

/** The receiver's log tag, in the plain-call form some callers use. */
@JvmName("logTagOf")
internal fun getLOG_TAG(any: Any): String = any.LOG_TAG
