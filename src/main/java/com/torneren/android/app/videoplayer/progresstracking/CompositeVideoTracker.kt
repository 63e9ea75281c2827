/*
 * Fans each player event out to a list of trackers: every override first runs the inherited
 * ExoVideoProgressTracker behaviour, then calls the same method on each tracker in list order. No
 * check interval is passed to the base class, so the composite has no countdown and no triggers of
 * its own. Progress triggers live in the wrapped trackers, which are started from start. With an
 * empty list only the base logging and state updates happen.
 */
package com.torneren.android.app.videoplayer.progresstracking

import androidx.media3.exoplayer.ExoPlayer
import com.torneren.android.app.videoplayer.PlaylistItem
import com.torneren.android.app.videoplayer.VideoProgressTracker

/**
 * A [VideoProgressTracker] that forwards every player event to each of the given trackers
 */
class CompositeVideoTracker(player: ExoPlayer, private val videoTrackers: List<VideoProgressTracker>) : ExoVideoProgressTracker(player) {

    override fun start() {
        super.start()
        videoTrackers.forEach { progressTracker -> progressTracker.start() }
    }

    override fun stop() {
        super.stop()
        videoTrackers.forEach { progressTracker -> progressTracker.stop() }
    }

    override fun onPlayerReadyAndResumed() {
        super.onPlayerReadyAndResumed()
        videoTrackers.forEach { progressTracker -> progressTracker.onPlayerReadyAndResumed() }
    }
    override fun onPlayerReadyAndPaused() {
        super.onPlayerReadyAndPaused()
        videoTrackers.forEach { progressTracker -> progressTracker.onPlayerReadyAndPaused() }
    }
    override fun onVideoEnded(isAd: Boolean) {
        super.onVideoEnded(isAd)
        videoTrackers.forEach { progressTracker -> progressTracker.onVideoEnded(isAd) }
    }
    override fun onVideoStarted(isAd: Boolean, playlistItem: PlaylistItem?) {
        // super runs first and stores playlistItem as the composite's own current item, then each
        // wrapped tracker records it and resets its own triggers.
        super.onVideoStarted(isAd, playlistItem)
        videoTrackers.forEach { progressTracker -> progressTracker.onVideoStarted(isAd, playlistItem) }
    }
    override fun onSeek(fromTime: Long, toTime: Long) {
        super.onSeek(fromTime, toTime)
        videoTrackers.forEach { progressTracker -> progressTracker.onSeek(fromTime, toTime) }
    }
    override fun onPlayPauseButtonClicked(play: Boolean) {
        super.onPlayPauseButtonClicked(play)
        videoTrackers.forEach { progressTracker -> progressTracker.onPlayPauseButtonClicked(play) }
    }
}
