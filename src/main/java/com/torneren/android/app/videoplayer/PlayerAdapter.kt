/*
 * Gathers Chromecast control, playback commands and the state and playlist getters into one player
 * contract. It adds a text callback, feature flags, caption and control visibility switches,
 * paired add and remove calls for progress trackers, and refresh and release.
 */
package com.torneren.android.app.videoplayer

interface PlayerAdapter :
    ChromecastController,
    PlaybackControls,
    PlaybackInfoGetter,
    PlaylistInfoGetter {
    var exoplayerCallback: ExoPlayerPlayerCallback?
    var enableCreamRecommendations: Boolean
    var trackFirebaseAnalytics:Boolean
    fun enableCaptions(doEnable: Boolean)
    fun toggleControlsAlwaysInvisible(keepInvisible: Boolean)
    fun toggleControlsAlwaysVisible(keepVisible: Boolean)
    fun addVideoProgressTracker(tracker: VideoProgressTracker)
    fun removeVideoProgressTracker(tracker: VideoProgressTracker)
    fun refresh()
    fun releasePlayer()
    fun showControls(show: Boolean)
}
