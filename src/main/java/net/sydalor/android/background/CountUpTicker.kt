/*
 * Counts the shared helper's counter up with no upper limit: each pass reports the value, waits
 * delayMs, then increments, stopping only when the scope is cancelled.
 */
package net.sydalor.android.background

import com.torneren.android.app.utils.CountdownHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

class CountUpTicker(private val countdownHelper: CountdownHelper) {
    suspend fun CoroutineScope.countUp() {
        while (isActive) {
            countdownHelper.onTickAction.invoke(countdownHelper.counter)
            delay(countdownHelper.delayMs)
            countdownHelper.counter++
        }
    }
}
