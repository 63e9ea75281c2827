/*
 * Fetches video recommendations through the tracker's repository and hands a successful result to
 * the tracker's adapter playlist. A failure is only logged as a warning, so the playlist stays as
 * it was.
 */
package net.sydalor.android.zs

import com.elnefen.android.hub.Either
import com.elnefen.android.hub.getError
import com.elnefen.android.hub.getValue
import com.elnefen.android.hub.androidutils.miscellaneous.LOG_TAG
import com.torneren.android.app.videoplayer.progresstracking.CreamRecommendationsVideoTracker
import timber.log.Timber

/**
 * Fetches video recommendations and appends them to the tracker's playlist.
 */
suspend fun fetchRecommendationsLambda(tracker: CreamRecommendationsVideoTracker) {
    // Left holds the failure and Right the list of videos. The repository call suspends, so this
    // must run inside a coroutine.
    when (val recomms = tracker.creamRecommendationsRepository.getVideoRecommendations()) {
        is Either.Left -> Timber.tag(tracker.LOG_TAG).w(
            recomms.getError(),
            "Failed to get recommendations"
        )
        is Either.Right -> {
            val vids = recomms.getValue()
            Timber.tag(tracker.LOG_TAG).d("Got ${vids.size} recommendations")
            tracker.adapter.appendItemsToPlaylist(vids)
        }
    }
}
