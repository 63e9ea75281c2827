/*
 * Fires one progress trigger per video that launches recommendation fetching once 5 percent of the
 * item has played, with progress checked every 2000 ms.
 */
package com.torneren.android.app.videoplayer.progresstracking

import androidx.media3.exoplayer.ExoPlayer
import com.torneren.android.app.feature_cream.CreamRecommendationsRepository
import com.torneren.android.app.videoplayer.PlayerAdapter
import kotlinx.coroutines.launch
import net.sydalor.android.zs.fetchRecommendationsLambda

class CreamRecommendationsVideoTracker(player: ExoPlayer, val adapter: PlayerAdapter, internal val creamRecommendationsRepository: CreamRecommendationsRepository
) : ExoVideoProgressTracker(player, 2000L) {

    /**
     * For a 200000 ms video this fires on the first tick at or past 10000 ms. launch uses the
     * tracker's Default-dispatcher scope, so the tick does not wait for it.
     */
    override val triggers: List<VideoProgressTrigger> = listOf(
            PercentageTrigger(0.05.toFloat()) {
                // request recommendations and append them to the playlist
                launch { fetchRecommendationsLambda(this@CreamRecommendationsVideoTracker) }
            })
}
