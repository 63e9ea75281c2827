package com.velsarix.android.wrappers

import android.content.Context

/**
 * Lazily creates a value from a [Context] once, then drops the creator.
 */
abstract class ContextLazy(private var creator: ((Context) -> Any?)?) {
    @Volatile
    private var value: Any? = null

    /**
     * Returns the lazily-initialized value, computing it by calling the registered lambda if necessary.
     * Note: the [ctx] parameter is only used the first time this is invoked.
     */
    fun getOrCreate(ctx: Context): Any? {
        // A null result is never cached, so a creator that returns null is called again on the
        // next call.
        return if (value != null) value
        else
            synchronized(this) {
                if (value == null) {
                    // Only the first successful call uses ctx; afterwards creator is null.
                    value = creator!!.invoke(ctx)
                    if (value != null) creator = null
                }
                value
            }
    }
}
