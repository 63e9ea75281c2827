/*
 * Reports ad playback progress to each registered callback whenever the timer fires, pairing it
 * with the container's first ad media info.
 */
package app.ima.player

import app.selvito.internal.LogConfig
import app.selvito.internal.LogLevel
import java.util.TimerTask

class AdProgressTask(val container: ImaPlayerContainer) : TimerTask() {
    override fun run() {
        container.callbacks.forEach {
            val adProgress = container.videoAdPlayer?.adProgress

            if (adProgress != null) {
                try {
                    // first() throws when no ad media info is queued; that case is only logged,
                    // and the remaining callbacks are still tried.
                    it.onAdProgress(container.adMediaInfos.first(), adProgress)
                } catch (e: Exception) {
                    val message = "IMA with no AdMediaInfo: ${e.message}"
                    if (LogConfig.enabled) {
                        LogConfig.log(LogLevel.ERROR, "IMAPlayerContainer", message)
                    }
                }
            }
        }
    }
}
