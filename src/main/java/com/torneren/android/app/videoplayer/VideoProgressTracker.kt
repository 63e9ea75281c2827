/*
 * Playback event callbacks, all with empty defaults, so implementers override only what they need;
 * isAd separates ad playback from content.
 */
package com.torneren.android.app.videoplayer

interface VideoProgressTracker {
    fun onVideoStarted(isAd: Boolean, playlistItem: PlaylistItem?) {}

    fun onVideoEnded(isAd: Boolean) {}

    fun onPlayPauseButtonClicked(play: Boolean) {}

    fun onSeek(fromTime: Long, toTime: Long) {}

    fun onPlayerReadyAndResumed() {}

    fun onPlayerReadyAndPaused() {}

    fun start() {}

    fun stop() {}
}
