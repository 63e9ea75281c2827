/*
 * Waits half a second, then asks Foreground to check for and emit a background event.
 */
package net.sydalor.android.background

import com.torneren.android.app.utils.Foreground
import kotlinx.coroutines.delay

class ForegroundBackgroundCheck(private val foreground: Foreground) {
    suspend fun checkAfterDelay() {
        delay(500)
        foreground.checkAndEmitBackgroundEvent()
    }
}
