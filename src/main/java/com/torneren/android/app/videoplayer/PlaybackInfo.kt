/*
 * Snapshot of playback state: whether an ad or live stream plays, plus position and duration.
 */
package com.torneren.android.app.videoplayer

data class PlaybackInfo(val isPlayingAd: Boolean, val isLive: Boolean, val currentPosition: Long, val duration: Long)
