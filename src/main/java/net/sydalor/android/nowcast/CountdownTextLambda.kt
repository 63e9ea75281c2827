/*
 * Shows a pluralized countdown for counter in the manager's text view, prefixed with a
 * live-stream-over string when cached header data is in live mode.
 */
package net.sydalor.android.nowcast

import com.torneren.android.feature_nowcast.R
import com.torneren.android.feature_nowcast.ui.NowcastCountdownManager
import com.elnefen.magnumapi.network.model.type.NowcastMode

class CountdownTextLambda(
    private val manager: NowcastCountdownManager,
    private val counter: Int
) {

    operator fun invoke() {
        val data = manager.headerLoader.cachedData
        val mode = data?.nowcast?.mode
        val resources = manager.activity.resources
        // counter both picks the plural form and fills its format argument.
        val countdownStr = resources?.getQuantityString(
            R.plurals.nowcast_countdown,
            counter,
            counter
        )
        // Null data or nowcast leaves mode null, so only the count shows.
        val over = if (mode == NowcastMode.live) {
            resources?.getString(R.string.nowcast_countdown_live_stream_over) + countdownStr
        } else countdownStr
        manager.countdownTextView?.setText(over)
    }
}
