package com.velsarix.android.wrappers

/**
 * @param runnable - Runnable to invoke when event is fired.
 * @param recurring - Whether to keep the listener registered after the next event.
 */
data class NoArgListener(val runnable: () -> Unit, val recurring: Boolean) {
    /**
     * Defaults to a one-shot listener.
     */
    constructor(runnable: () -> Unit) : this(runnable, false)
}
