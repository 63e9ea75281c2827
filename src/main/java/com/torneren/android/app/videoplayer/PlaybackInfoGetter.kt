/*
 * Read-only view of player state: position, duration, volume percentage, caption, controller and
 * ad visibility, plus a seek check.
 */
package com.torneren.android.app.videoplayer

interface PlaybackInfoGetter {
    val currentPosition: Long
    val currentPositionInPeriod: Long
    val duration: Long
    val volumePercentage: Int
    val isCaptionsEnabled: Boolean
    val isPlaying: Boolean
    val isShowingController: Boolean
    val isShowingAd: Boolean
    fun canSeekBy(offset: Long): Boolean
}
