/*
 * Timer callback that asks the controller to load app messages on every tick, passing null and
 * ignoring the timer.
 */
package com.velsarix.android.appmessages

import com.velsarix.android.IntervalTimer

internal class AppMessagePollingFunction(
    private val controller: AppMessageController
) : (IntervalTimer) -> Unit {
    override fun invoke(timer: IntervalTimer) {
        controller.loadAppMessages(null)
    }
}
