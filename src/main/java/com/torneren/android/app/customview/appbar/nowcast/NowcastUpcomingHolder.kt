/*
 * Shows an upcoming nowcast with a countdown in its call-to-action text, or a watch-now label when
 * no countdown can run. Each updateView cancels the previous timer before deciding anything, so a
 * holder runs at most one countdown. The timer rewrites the text once per second and switches it
 * to the watch-now label when it finishes.
 */
package com.torneren.android.app.customview.appbar.nowcast

import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import com.elnefen.magnumapi.network.model.data.NowcastData
import com.torneren.android.app.databinding.NowcastComingUpBinding
import com.torneren.android.app.utils.kotlinextensions.LOG_TAG
import torneren.android.feature_common.R
import timber.log.Timber
import java.util.Locale

// uses view binding for concise view creation and inflation
class NowcastUpcomingHolder(val binding: NowcastComingUpBinding) {

    /**
     * Held so the next updateView can cancel it; null while no countdown is running.
     */
    private var countDownTimer: CountDownTimer? = null

    fun updateView(nowcast: NowcastData) {
        with(binding) {
            nowcastTitle.text = nowcast.title
            nowcastHeadline.text = nowcast.headline
            // Cancelled before the early returns below, so an old timer cannot overwrite the
            // fallback label.
            countDownTimer?.cancel()
            countDownTimer = null

            val startTime = nowcast.start
            if (startTime == null) {
                Timber.tag(this@NowcastUpcomingHolder.LOG_TAG).w("updateUpcomingView() null start time for upcoming nowcast.")
                nowcastCta.setText(R.string.nowcast_watch_now)
                return
            }

            val millisUntilStart = startTime.time - System.currentTimeMillis()
            // Start times less than a second away, or already past, get the watch-now label
            // instead of a countdown.
            if (millisUntilStart < 1000) {
                Timber.tag(this@NowcastUpcomingHolder.LOG_TAG).d("updateUpcomingView() invalid start time for upcoming nowcast.")
                nowcastCta.setText(R.string.nowcast_watch_now)
                return
            }

            nowcastCta.text = getCountdownTimeFormatted(millisUntilStart) // set text right away
            countDownTimer = NowcastCountDownTimer(nowcastCta, millisUntilStart).also { it.start() } // text updated via timer
        }
    }

    private fun getCountdownTimeFormatted(millisUntilStart: Long): String {
        // Example: 125_400 ms gives 2 minutes and 5 seconds, shown as "Watch in 2:05". Minutes
        // have no upper limit, so 3_600_000 ms shows "60:00".
        val minutes = (millisUntilStart / 60_000)
        val seconds = ((millisUntilStart % 60_000) / 1000)
        return String.format(Locale.US, "Watch in %d:%02d", minutes, seconds)
    }

    // Counts down to the nowcast start, keeping the cta text up to date
    private inner class NowcastCountDownTimer(
        private val ctaView: TextView,
        millisUntilStart: Long,
    ) : CountDownTimer(millisUntilStart, 1000L) {
        /**
         * millisUntilFinished counts down from the start offset, so the text stays in step with
         * the timer and not with the wall clock.
         */
        override fun onTick(millisUntilFinished: Long) {
            ctaView.text = getCountdownTimeFormatted(millisUntilFinished)
        }

        override fun onFinish() {
            ctaView.setText(R.string.nowcast_watch_now)
        }
    }

    companion object {

        fun create(parentView: ViewGroup): NowcastUpcomingHolder {
            val binding = NowcastComingUpBinding.inflate(
                LayoutInflater.from(parentView.context),
                parentView,
                false
            )
            return NowcastUpcomingHolder(binding)
        }

    }

}
