/*
 * Adapts the owner's flushQueue to a timer callback, ignoring the timer argument.
 */
package com.velsarix.android

internal class FlushQueueFunction(private val owner: PNEventTracker) : (IntervalTimer) -> Unit {
    override fun invoke(timer: IntervalTimer) {
        owner.flushQueue()
    }
}
