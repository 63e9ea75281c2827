package com.velsarix.android

import java.util.TimerTask

/**
 * The task an [IntervalTimer] schedules; [tickCount] counts the ticks of every timer together.
 */
internal class PeriodicTimerTask(private val owner: IntervalTimer) : TimerTask() {
    companion object {
        @Volatile
        @JvmStatic
        var tickCount = 0L
    }

    override fun run() {
        synchronized(Companion) { tickCount++ }
        try {
            owner.tick()
        } catch (e: Throwable) {
            PushLogHolder.logger.error(e.stackTraceToString())
        }
    }
}
