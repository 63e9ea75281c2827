package net.sydalor.sdk.utils

import android.os.CountDownTimer
import com.sydalor.core.Log

class PausableTimer(
    private val durationMillis: Long,
    private val onFinish: (PausableTimer) -> Unit
) {
    internal class InternalTimer(
        private val owner: PausableTimer,
        millis: Long
    ) : CountDownTimer(millis, 100L) {

        /**
         * Starts at millis and stays there until the first tick.
         */
        var millisLeft: Long = millis

        override fun onFinish() {
            millisLeft = 0L
            owner.onFinish(owner)
        }

        override fun onTick(millisUntilFinished: Long) {
            this.millisLeft = millisUntilFinished
        }
    }

    internal var isPaused = false
    internal var innerTimer = InternalTimer(this, durationMillis)

    /**
     * Resume the timer. This must be called at least once to start the timer.
     */
    fun resume() {
        // Once the flag is set, later calls return immediately, so the timer is started at most
        // once.
        if (isPaused) {
            return
        }
        if (innerTimer.millisLeft > 0) {
            Log.d("Resuming visibility timer with ${innerTimer.millisLeft} millis left")
            innerTimer = InternalTimer(this, innerTimer.millisLeft)
            innerTimer.start()
            isPaused = true
        } else {
            // With no time left, the callback fires synchronously instead of starting a timer.
            onFinish(this)
        }
    }

    /** Pause a running timer; resume continues with the time that was left. */
    fun pause() {
        if (isPaused) {
            innerTimer.cancel()
            isPaused = false
        }
    }

}
