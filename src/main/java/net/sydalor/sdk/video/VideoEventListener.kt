/*
 * Callback contract for video playback events; every callback receives the VideoPlayer it
 * concerns, so one listener can serve several players.
 */
package net.sydalor.sdk.video

interface VideoEventListener {
    fun onVideoStateChange(state: VideoState, player: VideoPlayer)
    fun onVideoLoaded(player: VideoPlayer)
    fun onVideoError(error: VideoPlaybackError, player: VideoPlayer)
    fun onVideoFullscreen(player: VideoPlayer)
    fun onVideoExitFullscreen(player: VideoPlayer)
    fun onVideoProgress(progress: Long, player: VideoPlayer)
    fun onVideoLearnMore(player: VideoPlayer)
}
