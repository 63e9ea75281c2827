package net.sydalor.android.zs

import com.torneren.android.app.videoplayer.PlaybackInfo
import com.torneren.android.app.videoplayer.progresstracking.ExoVideoProgressTracker

/**
 * Reads the player's current ad, live, position and duration state.
 */
fun playbackInfoLambda(tracker: ExoVideoProgressTracker): PlaybackInfo {
    // Position and duration are content values, so ad time is not counted in them.
    return PlaybackInfo(
        tracker.player.isPlayingAd,
        tracker.player.isCurrentMediaItemDynamic(),
        tracker.player.contentPosition,
        tracker.player.contentDuration,
    )
}
