package com.velsarix.android.wrappers

/**
 * @param runnable - Runnable to invoke when event is fired.
 * @param recurring - Whether to keep the listener registered after the next event.
 */
data class HandlerWrapper(val runnable: (Any?) -> Unit, val recurring: Boolean) {
    /**
     * Defaults to a one-shot handler that is removed after one call.
     */
    constructor(runnable: (Any?) -> Unit) : this(runnable, false)
}
