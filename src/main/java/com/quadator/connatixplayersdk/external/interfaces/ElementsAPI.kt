package com.quadator.connatixplayersdk.external.interfaces

import com.quadator.connatixplayersdk.external.exceptions.ElementsAPIException
import com.quadator.connatixplayersdk.external.models.ElementsConfig
import com.quadator.connatixplayersdk.external.models.ExternalMedia
import com.quadator.connatixplayersdk.external.models.MediaClickType
import com.quadator.connatixplayersdk.external.models.PlayerSize
import com.quadator.connatixplayersdk.external.models.PlayerType
import com.quadator.connatixplayersdk.external.models.PlaylistDetails
import com.quadator.connatixplayersdk.external.models.PlaylistMetadata
import com.quadator.connatixplayersdk.external.models.Track
import com.quadator.connatixplayersdk.external.models.VideoDetails
import com.quadator.connatixplayersdk.external.models.ExternalVideoQuality as VideoQuality

/**
 * ElementsAPI interface
 * Defines the API for interacting with the Elements Player
 */
interface ElementsAPI: BaseAPI {
    /**
     * Gets the list of available video qualities
     * @param onResult Callback with the list of available video qualities
     * @param onException Callback for exceptions
     */
    fun getAvailableQualities(onResult: (List<VideoQuality>) -> Unit, onException: ((ElementsAPIException) -> Unit)? = null)

    /**
     * Gets the current player size
     * @param onResult Callback with the current player size
     * @param onException Callback for exceptions
     */
    fun getSize(onResult: (PlayerSize) -> Unit, onException: ((ElementsAPIException) -> Unit)? = null)

    /**
     * Gets the current playlist ID
     * @param onResult Callback with the current playlist ID
     * @param onException Callback for exceptions
     */
    fun getPlaylistId(onResult: (String) -> Unit, onException: ((ElementsAPIException) -> Unit)? = null)

    /**
     * Gets the current subtitles
     * @param onResult Callback with the current subtitles
     * @param onException Callback for exceptions
     */
    fun getSubtitles(onResult: (List<Track>) -> Unit, onException: ((ElementsAPIException) -> Unit)? = null)

    /**
     * Gets the current video current position
     * @param onResult Callback with the current video current position
     * @param onException Callback for exceptions
     */
    fun getVideoCurrentPosition(onResult: (Double) -> Unit, onException: ((ElementsAPIException) -> Unit)? = null)

    /**
     * Gets the current video details
     * @param onResult Callback with the current video details
     * @param onException Callback for exceptions
     */
    fun getVideoDetails(onResult: (VideoDetails) -> Unit, onException: ((ElementsAPIException) -> Unit)? = null)

    /**
     * Gets the current video duration
     * @param onResult Callback with the current video duration
     * @param onException Callback for exceptions
     */
    fun getVideoDuration(onResult: (Double) -> Unit, onException: ((ElementsAPIException) -> Unit)? = null)

    /**
     * Gets the current video index
     * @param onResult Callback with the current video index
     * @param onException Callback for exceptions
     */
    fun getVideoIndex(onResult: (Int) -> Unit, onException: ((ElementsAPIException) -> Unit)? = null)

    /**
     * Gets the playlist details
     * @param onResult Callback with the playlist details
     * @param onException Callback for exceptions
     */
    fun getPlaylistDetails(onResult: (PlaylistDetails) -> Unit, onException: ((ElementsAPIException) -> Unit)? = null)

    /**
     * Gets the player configuration
     * @param onResult Callback with the player configuration
     * @param onException Callback for exceptions
     */
    fun getApiConfig(onResult: (ElementsConfig) -> Unit, onException: ((ElementsAPIException) -> Unit)? = null)

    /**
     * Disables ads in background
     * @param onException Callback for exceptions
     */
    fun disableAdsInBackground(onException: ((ElementsAPIException) -> Unit)? = null)

    /**
     * Enables ads in background
     * @param onException Callback for exceptions
     */
    fun enableAdsInBackground(onException: ((ElementsAPIException) -> Unit)? = null)

    /**
     * Gets the player type
     * @param onResult Callback with the player type
     * @param onException Callback for exceptions
     */
    fun getPlayerType(onResult: (PlayerType) -> Unit, onException: ((ElementsAPIException) -> Unit)? = null)

    /**
     * Loads an external media
     * @param media The external media
     * @param onException Callback for exceptions
     */
    fun loadExternalMedia(media: ExternalMedia, onException: ((ElementsAPIException) -> Unit)? = null)

    /**
     * Moves to the next video
     * @param shouldTrackEvent Optional flag for whether the player should track events related to the action
     * @param onException Callback for exceptions
     */
    fun nextVideo(shouldTrackEvent: Boolean? = null, onException: ((ElementsAPIException) -> Unit)? = null)

    /**
     * Moves to the previous video
     * @param shouldTrackEvent Optional flag for whether the player should track events related to the action
     * @param onException Callback for exceptions
     */
    fun prevVideo(shouldTrackEvent: Boolean? = null, onException: ((ElementsAPIException) -> Unit)? = null)

    /**
     * Removes JS query targeting
     * @param keys The keys to remove
     * @param onException Callback for exceptions
     */
    fun removeJsQueryTargeting(keys: List<String>, onException: ((ElementsAPIException) -> Unit)? = null)

    /**
     * Sets the quality to automatic
     * @param onException Callback for exceptions
     */
    fun setAutoQuality(onException: ((ElementsAPIException) -> Unit)? = null)

    /**
     * Sets the playlist details
     * @param metadata The playlist metadata to set
     * @param onException Callback for exceptions
     */
    fun setPlaylistDetails(metadata: PlaylistMetadata, onException: ((ElementsAPIException) -> Unit)? = null)

    /**
     * Sets the size of the player
     * @param width The width to set
     * @param height The height to set
     * @param onException Callback for exceptions
     */
    fun setSize(width: Int, height: Int, onException: ((ElementsAPIException) -> Unit)? = null)

    /**
     * Sets the subtitle
     * @param track The track to set
     * @param shouldTrackEvent Optional flag for whether the player should track events related to the action
     * @param onException Callback for exceptions
     */
    fun setSubtitle(track: Track?, shouldTrackEvent: Boolean? = null, onException: ((ElementsAPIException) -> Unit)? = null)

    /**
     * Sets the video index
     * @param index The index to set
     * @param onException Callback for exceptions
     */
    fun setVideoIndex(index: Int, onException: ((ElementsAPIException) -> Unit)? = null)

    /**
     * Sets the video position
     * @param position The position to set
     * @param onException Callback for exceptions
     */
    fun setVideoPosition(position: Double, onException: ((ElementsAPIException) -> Unit)? = null)

    /**
     * Toggles the full screen mode
     * @param shouldEnterFullscreen Whether the player should enter full screen mode
     * @param shouldTrackEvent Optional flag for whether the player should track events related to the action
     * @param onException Callback for exceptions
     */
    fun toggleFullScreen(shouldEnterFullscreen: Boolean, shouldTrackEvent: Boolean? = null, onException: ((ElementsAPIException) -> Unit)? = null)

    /**
     * Toggles the full screen button
     * @param shouldShow Whether the full screen button should be shown
     * @param onException Callback for exceptions
     */
    fun toggleFullScreenButton(shouldShow: Boolean, onException: ((ElementsAPIException) -> Unit)? = null)

    /**
     * Toggles the subtitles
     * @param shouldShow Whether the subtitles should be shown
     * @param shouldTrackEvent Optional flag for whether the player should track events related to the action
     * @param onException Callback for exceptions
     */
    fun toggleSubtitles(shouldShow: Boolean, shouldTrackEvent: Boolean? = null, onException: ((ElementsAPIException) -> Unit)? = null)

    /**
     * Tracks custom click
     * @param mediaClickType The media click type to track
     * @param onException Callback for exceptions
     */
    fun trackCustomClick(mediaClickType: MediaClickType, onException: ((ElementsAPIException) -> Unit)? = null)

    /**
     * Updates the dynamic cue points
     * @param dynamicCuePoints The dynamic cue points to update
     * @param onException Callback for exceptions
     */
    fun updateDynamicCuePoints(dynamicCuePoints: List<Double>, onException: ((ElementsAPIException) -> Unit)? = null)

    /**
     * Updates the JS query targeting
     * @param jsQueryTargeting The JS query targeting to update
     * @param onException Callback for exceptions
     */
    fun updateJsQueryTargeting(jsQueryTargeting: Map<String, String>, onException: ((ElementsAPIException) -> Unit)? = null)
}
