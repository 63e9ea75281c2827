/*
 * After a one-second delay, resets the holder's ignoreCarouselSelection flag to false; cancelling
 * the coroutine during the delay leaves it unchanged.
 */
package net.sydalor.android.utilitymap2

import com.torneren.android.app.feed.views.utilitymap.UtilityMapViewHolder
import kotlinx.coroutines.delay

class ClearFlagDelayLambda(private val holder: UtilityMapViewHolder) {

    suspend operator fun invoke() {
        delay(1000)
        this.holder.ignoreCarouselSelection = false
    }
}
