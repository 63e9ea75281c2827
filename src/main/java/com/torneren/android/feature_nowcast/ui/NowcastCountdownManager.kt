/*
 * Runs a countdown from 5 shown in an optional TextView and finishes the activity when the count
 * reaches zero. start() brings the view to the front, shows it, writes 5 right away and starts the
 * CountdownHelper, whose ticks go to onCountdownTick(). Text updates are launched on
 * Dispatchers.Main from the activity's scope. stop() halts the helper and hides the view.
 */
package com.torneren.android.feature_nowcast.ui

import android.view.View
import android.widget.TextView
import com.torneren.android.app.application.HTVActivity
import com.torneren.android.app.data.IHeaderLoader
import com.torneren.android.app.utils.CountdownHelper
import net.sydalor.android.nowcast.CountdownTextLambda
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class NowcastCountdownManager(val activity: HTVActivity,
                              val countdownTextView: TextView?,
                              val headerLoader: IHeaderLoader)
    {

        /**
         * A null tick value throws through !!.
         */
        private val countdownHelper = CountdownHelper(5) { onCountdownTick(it!!) }

        fun start(){

            countdownTextView?.bringToFront()

            countdownTextView?.visibility = View.VISIBLE
            activity.launch(Dispatchers.Main) {
                setCountdownText(5)
            }

            countdownHelper.start()
        }

        fun stop(){
            countdownHelper.stop()
            countdownTextView?.visibility = View.GONE
        }

        private fun onCountdownTick(countdownValue: Int) {
            // At zero the activity is finished with false, and no text is written for that tick.
            if (countdownValue == 0) {
                activity.finish(false)
                return
            }

            activity.launch(Dispatchers.Main) {
                setCountdownText(countdownValue)
            }
        }

        private fun setCountdownText(countdownValue: Int) {
            CountdownTextLambda(this, countdownValue)()
        }
    }
