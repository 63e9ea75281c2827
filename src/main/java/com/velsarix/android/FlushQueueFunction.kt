package com.velsarix.android

/**
 * Timer callback; the timer argument is ignored and each tick flushes the queue.
 */
class FlushQueueFunction(private val owner: PNEventTracker) : (PNScheduledTimer) -> Unit {
    override fun invoke(p1: PNScheduledTimer) {
        owner.flushTrackedEventsQueue()
    }
}
