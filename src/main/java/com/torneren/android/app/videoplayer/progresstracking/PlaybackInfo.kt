/*
 * Player state snapshot that VideoProgressTracker checks each tick to decide which progress
 * triggers fire.
 */
package com.torneren.android.app.videoplayer.progresstracking

/**
 * Triggers are skipped for ads, live items, or non-positive position or duration.
 */
data class PlaybackInfo(
    val isPlayingAd: Boolean,
    val isLive: Boolean,
    val currentPosition: Long,
    val duration: Long
)
