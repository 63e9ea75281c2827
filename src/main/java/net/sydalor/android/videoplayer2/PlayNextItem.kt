/*
 * Passes the next playlist item to the fragment, which fetches its recommendation details; run
 * suspends, so it needs a coroutine.
 */
package net.sydalor.android.videoplayer2

import com.torneren.android.app.videoplayer.PlaylistItem
import com.torneren.android.app.videoplayer.fragment.HTVContentVideoPlayerFragment

internal class PlayNextItem(
    private val fragment: HTVContentVideoPlayerFragment,
    private val nextItem: PlaylistItem
) {

    suspend fun run() {
        fragment.fetchRecommendationDetails(nextItem)
    }
}
