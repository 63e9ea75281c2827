/*
 * Timer callback that, while no message is displayed, asks the controller to select one of its
 * messages whose scope is not SESSION_START and shows it by id.
 */
package com.velsarix.android.appmessages

import com.velsarix.android.IntervalTimer
import com.velsarix.android.enums.PNSessionScope
import com.velsarix.android.models.PNAppMessage

internal class DisplayAppMessageFunction(
    private val receiver: AppMessageController
) : (IntervalTimer) -> Unit {
    override fun invoke(timer: IntervalTimer) {
        // Checking and showing happen under the controller's lock, so they form one step for any
        // code that takes the same lock.
        synchronized(receiver.lock) {
            if (receiver.displayedMessage == null) {
                // Session start messages are not shown by the timer
                val validMessages = arrayListOf<PNAppMessage>()
                receiver.appMessages.forEach { message ->
                    if (message.scope == PNSessionScope.SESSION_START) {
                        return@forEach
                    }
                    validMessages.add(message)
                }

                // When the selection yields null, nothing is shown on this tick.
                receiver.selectNextMessage(validMessages)?.let {
                    receiver.showMessageById(it)
                }
            }
        }
    }
}
