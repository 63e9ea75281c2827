package net.sydalor.android.zs

import com.torneren.android.app.videoplayer.progresstracking.ExoVideoProgressTracker

/**
 * Processes the tracker's triggers while non-live, non-ad content is playing.
 */
suspend fun processTriggersLambda(tracker: ExoVideoProgressTracker) {
    val playbackInfo = tracker.getCurrentPlaybackInfo()
    // Triggers only fire once both duration and position are positive, which skips live streams,
    // ads and the moment before playback has really started.
    if (!playbackInfo.isLive && !playbackInfo.isPlayingAd && playbackInfo.duration > 0L && playbackInfo.currentPosition > 0L) {
        tracker.processTriggers(tracker.triggers, playbackInfo)
    }
}
