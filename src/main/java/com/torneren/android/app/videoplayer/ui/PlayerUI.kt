package com.torneren.android.app.videoplayer.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.media3.ui.PlayerView
import com.torneren.android.app.videoplayer.PlaylistItem

/**
 * Contract between the player and its views; the view exists only between createView and
 * destroyView.
 */
interface PlayerUI {
    fun createView(inflater: LayoutInflater, container: ViewGroup?): View

    fun destroyView()

    /**
     * Returns null when no view has been created or it has been destroyed.
     */
    fun getExoplayerView(): PlayerView?

    fun onNewPlaylistItem(item: PlaylistItem)

    /**
     * Called after createView, when listeners can be attached to the inflated views.
     */
    fun onViewReady(view: View)

    fun setPlaylist(playlist: List<PlaylistItem>)

    /**
     * Show the "Next Video" overlay
     *
     * @param item the Playlist Item for the next video
     */
    suspend fun showNextVideoOverlay(item: PlaylistItem)

    /**
     * Hide the "Next Video" overlay
     */
    fun hideNextVideoOverlay()

    /**
     * Enable closed captions button
     *
     * @param show - flag to indicate whether to show the button
     * @param captionsAvailable - set to true if captions are available for the current video
     */
    fun toggleCaptionsButton(show: Boolean, captionsAvailable: Boolean)

    /**
     * Show the error container (with the refresh button)
     *
     * @param showError flag to show the error container
     */
    fun toggleErrorContainer(showError: Boolean)

    /**
     * Show the loading spinner
     *
     * @param isLoading
     */
    fun toggleLoadingSpinner(isLoading: Boolean)

    /**
     * Show or hide the playlist overlay
     *
     */
    fun togglePlaylistOverlay(show: Boolean)
}
