/*
 * On each tick, logs an auto dismiss and then asks the controller to dismiss its current message,
 * passing false as the only argument; the timer itself is not used.
 */
package com.velsarix.android.appmessages

import com.velsarix.android.IntervalTimer
import com.velsarix.android.PushLogHolder

internal class MaxDisplayTimeFunction(
    private val receiver: AppMessageController
) : (IntervalTimer) -> Unit {
    override fun invoke(timer: IntervalTimer) {
        PushLogHolder.logger.verbose("[k] Auto dismiss")
        receiver.dismissCurrentMessage(
            false
        )
    }
}
