/*
 * Waits one second, then finishes the given activity, passing false to its finish method.
 */
package net.sydalor.android.nowcast

import com.torneren.android.feature_nowcast.ui.NowcastActivity
import kotlinx.coroutines.delay

class FinishActivityLambda(private val activity: NowcastActivity) {

    suspend operator fun invoke() {
        delay(1000)
        activity.finish(false)
    }
}
