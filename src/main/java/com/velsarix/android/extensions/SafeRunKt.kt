package com.velsarix.android.extensions

/**
 * Execute a block of code, and return null in the case of failure
 */
inline fun <R> runOrNull(block: () -> R?): R? {
    // Catches every Throwable, including Errors, so callers cannot tell failure from a null
    // result.
    return try {
        block()
    } catch (e: Throwable) {
       null
    }
}
