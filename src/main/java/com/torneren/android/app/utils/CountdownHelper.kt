/*
 * Runs a repeating timer on the default dispatcher that calls onTickAction every delayMs. It
 * either counts up without end or counts down from repetitions to zero. start() first cancels any
 * running timer, then creates a fresh Job that scopes the single loop coroutine; stop() cancels
 * that Job.
 */
package com.torneren.android.app.utils

import com.torneren.android.app.utils.kotlinextensions.LOG_TAG
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import timber.log.Timber
import kotlin.coroutines.CoroutineContext

open class CountdownHelper(
    private val repetitions: Int? = null,
    var delayMs: Long = 1000L,
    val onTickAction: ((Int?) -> Unit)
) : CoroutineScope {
    var isStarted: Boolean = false
        private set
    /**
     * Recreated on each start(). stop() only touches it once isStarted is true, because reading it
     * before the first start() would throw.
     */
    private lateinit var job: CompletableJob
    private var remainingTicks = 0

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Default + job

    fun start() {
        Timber.tag(LOG_TAG).v("start")
        stop()
        isStarted = true
        job = Job()

        if (repetitions == null) {
            remainingTicks = 0
            // No repetition count: tick upwards until stopped
            launch {
                while (isActive) {
                    delay(delayMs)
                    // Counting up, the first tick reports 1, then 2, and so on.
                    remainingTicks++
                    onTickAction(remainingTicks)
                }
            }
        } else {
            // Example: repetitions 3 ticks with 2, 1 and 0, then the loop ends; repetitions 0
            // never ticks. isStarted stays true until stop() is called.
            remainingTicks = repetitions
            // Tick downwards until the repetitions are used up
            launch {
                while (isActive && remainingTicks > 0) {
                    delay(delayMs)
                    remainingTicks--
                    onTickAction(remainingTicks)
                }
            }
        }

    }

    fun stop() {
        Timber.tag(LOG_TAG).v("stop")
        if (isStarted) {
            job.cancel()
        }
        isStarted = false
    }
}
