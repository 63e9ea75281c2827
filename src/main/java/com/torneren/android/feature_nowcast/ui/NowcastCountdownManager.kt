package com.torneren.android.feature_nowcast.ui

import android.view.View
import android.widget.TextView
import com.torneren.android.app.application.HTVActivity
import com.torneren.android.app.data.IHeaderLoader
import com.torneren.android.app.utils.CountdownHelper
import com.torneren.android.feature_nowcast.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Shows a 5-to-1 countdown and closes the activity when it reaches 0.
 */
class NowcastCountdownManager(private val activity: HTVActivity,
                              private val countdownTextView: TextView?,
                              private val headerLoader: IHeaderLoader)
    {

        private val countdownHelper = CountdownHelper(5) { onCountdownTick(it) }

        fun start(){

            countdownTextView?.bringToFront()

            countdownTextView?.visibility = View.VISIBLE
            activity.launch(Dispatchers.Main) {
                // Shows 5 at once, because the helper's first tick arrives only after it starts.
                setCountdownText(5)
            }

            countdownHelper.start()
        }

        fun stop(){
            countdownHelper.stop()
            countdownTextView?.visibility = View.GONE
        }

        private fun onCountdownTick(countdownValue: Int) {
            if (countdownValue == 0) {
                // At 0 no text is set, and the activity finishes.
                activity.finish(false)
                return
            }

            activity.launch(Dispatchers.Main) {
                setCountdownText(countdownValue)
            }
        }

        private suspend fun setCountdownText(countdownValue: Int) {
            countdownTextView?.apply {

                var nextVideoTitle: String? = null

                // Only at 3 is the title looked up. Every other tick passes null and shows no
                // title.
                if (countdownValue == 3) {
                    //load the title of the next video while the countdown is still running
                    nextVideoTitle = headerLoader.getLinearHeaderUIModel().data?.currentStream?.title
                }
                text = activity.getString(
                    R.string.txt_notification_countdown,
                    if (nextVideoTitle == null) " " else "",
                    countdownValue,
                    nextVideoTitle ?: ""
                )
            }
        }
    }
