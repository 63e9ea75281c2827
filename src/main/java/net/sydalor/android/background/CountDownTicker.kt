/*
 * Counts the shared helper's counter down inside a coroutine: each pass reports the value, waits
 * delayMs, then decrements, so a start of 2 reports 2, 1, 0.
 */
package net.sydalor.android.background

import com.torneren.android.app.utils.CountdownHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

class CountDownTicker(private val countdownHelper: CountdownHelper) {
    suspend fun CoroutineScope.countDown() {
        while (isActive && countdownHelper.counter >= 0) {
            countdownHelper.onTickAction.invoke(countdownHelper.counter)
            delay(countdownHelper.delayMs)
            countdownHelper.counter--
        }
    }
}
