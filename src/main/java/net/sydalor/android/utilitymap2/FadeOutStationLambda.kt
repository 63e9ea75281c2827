/*
 * Waits five seconds, then runs fadeOutAnimation on the root of the holder's station-too-far timer
 * layout; cancellation during the wait skips the fade.
 */
package net.sydalor.android.utilitymap2

import com.torneren.android.app.feed.views.utilitymap.UtilityMapViewHolder
import com.torneren.android.app.utils.fadeOutAnimation
import kotlinx.coroutines.delay

class FadeOutStationLambda(private val holder: UtilityMapViewHolder) {

    suspend operator fun invoke() {
        delay(5000)
        holder.binding.stationTooFarLayoutTimer.root.fadeOutAnimation()
    }
}
