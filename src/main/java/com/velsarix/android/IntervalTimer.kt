package com.velsarix.android

import java.util.Date
import java.util.Timer

/**
 * Repeating timer: after start() it calls [block] every [seconds] seconds (at least one second)
 * on a background thread, until stop(). tickCount counts the ticks of this timer.
 */
internal class IntervalTimer(
    private val block: (IntervalTimer) -> Unit,
    val seconds: Long = 1L,
) {
    var timer: Timer? = null
    var running = false
    var rescheduleNeeded = false
    var tickCount = 0L
    private var startedAt = Date()

    private val periodMs: Long
        get() = seconds.coerceAtLeast(1L) * 1000L

    fun start() {
        synchronized(this) {
            if (running) return
            startedAt = Date()
            schedule(periodMs)
        }
    }

    fun stop() {
        synchronized(this) {
            timer?.cancel()
            timer = null
            running = false
        }
    }

    /**
     * Restarts a paused timer so that its next tick keeps the original period's phase.
     */
    fun scheduleAligned() {
        synchronized(this) {
            timer?.cancel()
            val elapsed = Date().time - startedAt.time
            val delay = periodMs - (elapsed % periodMs)
            rescheduleNeeded = false
            schedule(delay)
        }
    }

    private fun schedule(delayMs: Long) {
        val t = Timer("IntervalTimer", true)
        t.schedule(PeriodicTimerTask(this), delayMs, periodMs)
        timer = t
        running = true
    }

    internal fun tick() {
        tickCount++
        block(this)
    }
}
