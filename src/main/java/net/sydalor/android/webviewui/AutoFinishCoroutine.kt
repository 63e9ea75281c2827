/*
 * Finishes the video activity one second after launch, unless the coroutine is cancelled during
 * the delay.
 */
package net.sydalor.android.webviewui

import com.torneren.android.app.activity.FullScreenVideoActivity
import kotlinx.coroutines.delay

suspend fun AutoFinishCoroutine(activity: FullScreenVideoActivity) {
    delay(1000)
    activity.finish(false)
}
