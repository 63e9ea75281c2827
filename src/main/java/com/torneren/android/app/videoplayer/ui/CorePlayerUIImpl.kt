/*
 * Drives the video player screen through two view bindings: createView inflates the layout and
 * binds the controls, onViewReady wires the click handlers, and the other methods show or hide the
 * spinner, error container, captions, fullscreen, playlist and next-video elements. Refresh,
 * fullscreen and caption clicks go to PlayerControlClickListener with this UI and an integer code,
 * while playlist picks go to playerAdapter. Call createView before onViewReady. After destroyView
 * nulls both bindings, every method quietly does nothing.
 */
package com.torneren.android.app.videoplayer.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.media3.ui.PlayerView
import com.elnefen.android.hub.androidutils.miscellaneous.LOG_TAG
import com.torneren.android.app.databinding.ExoPlayerControlViewBinding
import com.torneren.android.app.databinding.FragmentExoPlayerBinding
import com.torneren.android.app.utils.setTint
import com.torneren.android.app.utils.kotlinextensions.isAndroid16OrHigherOnLargeScreen
import com.torneren.android.app.utils.kotlinextensions.setVisible
import com.torneren.android.app.videoplayer.PlayerAdapter
import com.torneren.android.app.videoplayer.PlaylistItem
import torneren.android.feature_common.R
import kotlinx.coroutines.delay
import timber.log.Timber
import net.sydalor.android.videoplayer.PlayerControlClickListener

/**
 * playerAdapter receives playlist selections and is told to keep its controls hidden while the
 * next-video countdown runs.
 */
class CorePlayerUIImpl(@JvmField val playerAdapter: PlayerAdapter) : CorePlayerUI {

    private var binding: FragmentExoPlayerBinding? = null
    private var controlsBinding: ExoPlayerControlViewBinding? = null

    /**
     * Defaults to doing nothing; the back button's listener reads this field at click time, so
     * setting it after onViewReady still takes effect.
     */
    @JvmField
    var onBackButtonClick: () -> Unit = {}

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = FragmentExoPlayerBinding.inflate(inflater, container, false)
        // The controls are looked up from the top of the player view's hierarchy, so their IDs
        // must exist somewhere in the inflated layout or bind fails.
        controlsBinding =
            ExoPlayerControlViewBinding.bind(binding!!.playerView.getRootView())
        return binding!!.root
    }

    override fun destroyView() {
        binding = null
        controlsBinding = null
    }

    override fun getExoplayerView(): PlayerView? {
        return binding?.playerView
    }

    override fun hideNextVideoOverlay() {
        Timber.tag(LOG_TAG).d("hideNextVideoOverlay")
        // Reverses showNextVideoOverlay: controls may show again, and progress is reset so the
        // next countdown starts from an empty bar.
        playerAdapter.toggleControlsAlwaysInvisible(false)
        binding?.nextVideoOverlay?.run {
            this.setProgress(0)
            this.visibility = View.GONE
        }
    }

    override fun onNewPlaylistItem(item: PlaylistItem) {
        // nop
    }

    override fun onViewReady(view: View) {
        // set button click listeners
        binding?.buttonRefresh?.setOnClickListener(PlayerControlClickListener(this, 1))
        binding?.buttonBack?.setOnClickListener { onBackButtonClick() }
        // controls.xml
        controlsBinding?.enterFullscreenButton?.setOnClickListener(PlayerControlClickListener(this, 3))
        controlsBinding?.exitFullscreenButton?.setOnClickListener(PlayerControlClickListener(this, 4))

        controlsBinding?.showPlaylistBt?.setOnClickListener { togglePlaylistOverlay(true) }

        // The clicked item is mapped back to its position with indexOf on the adapter's current
        // playlist. A duplicate resolves to its first index, and an item not in that list gives
        // -1.
        binding?.playlistOverlay?.onItemClick = {
            playerAdapter.playItemAtPlaylistIndex(playerAdapter.currentPlaylist.indexOf(it))
        }
    }

    /**
     * Set the playlist
     * @param playlist - list of PlaylistItems to display in the playlist overlay
     */
    override fun setPlaylist(playlist: List<PlaylistItem>) {
        // The playlist button appears only for two or more items; with zero or one item it is
        // hidden.
        controlsBinding?.showPlaylistBt?.setVisible(playlist.size > 1)
        binding?.playlistOverlay?.setItems(playlist)
    }

    override fun showFullScreenButton(show: Boolean, stateEnterFullscreen: Boolean) {
        // True when the large-screen check returns false. It also defaults to true when the
        // controls are not bound.
        val isMobileScreen = this.controlsBinding?.enterFullscreenButton?.context?.isAndroid16OrHigherOnLargeScreen()?.not() ?: true
        // When both show and isMobileScreen hold, exactly one button is visible:
        // stateEnterFullscreen true shows enter and hides exit, and false does the reverse.
        // Otherwise both are hidden.
        controlsBinding?.enterFullscreenButton?.setVisible(show && isMobileScreen && stateEnterFullscreen)
        controlsBinding?.exitFullscreenButton?.setVisible(show && isMobileScreen && !stateEnterFullscreen)
    }

    /**
     * Suspends for about 5000 ms while filling the progress bar, then returns with the overlay
     * still visible; the caller must call hideNextVideoOverlay. With no binding it returns at
     * once. If the coroutine is cancelled, delay throws and the overlay and hidden controls stay
     * as they are.
     */
    override suspend fun showNextVideoOverlay(item: PlaylistItem) {
        binding?.nextVideoOverlay?.run {
            Timber.tag(this@CorePlayerUIImpl.LOG_TAG).d("showNextVideoOverlay")
            val nextVideoDuration: Long = 5000
            val timeStart = System.currentTimeMillis()
            playerAdapter.toggleControlsAlwaysInvisible(true)
            setItem(item)
            visibility = View.VISIBLE
            var timeElapsed = 0L
            while (timeElapsed < nextVideoDuration) {
                // Long arithmetic is used before the conversion to Int; for example, 2500 ms
                // elapsed gives 100 * 2500 / 5000 = 50.
                val percentage =
                    (100 * timeElapsed / nextVideoDuration).toInt()
                // Elapsed time comes from the wall clock, which can move backwards, so the clamp
                // keeps the bar within 0 to 100.
                setProgress(percentage.coerceIn(0, 100))
                delay(16)
                // Elapsed time is measured from the start rather than summed from delays, so a
                // late wake-up does not stretch the countdown.
                timeElapsed = System.currentTimeMillis() - timeStart
            }
        }
    }

    /**
     * Enable closed captions button
     *
     * @param show - flag to indicate whether to show the button
     * @param captionsAvailable - set to true if captions are available for the current video
     */
    override fun toggleCaptionsButton(show: Boolean, captionsAvailable: Boolean) {
        if (show) {
            // Each call re-tints the icon and re-attaches the listener, so repeated calls only
            // refresh them.
            controlsBinding?.closedCaptionsButton?.run {
                // make visible
                visibility = View.VISIBLE
                // set caption icon color
                @ColorRes val color = if (captionsAvailable) {
                    // Accent tint when captions are available, white otherwise; the button stays
                    // clickable in both cases.
                    R.color.video_player_cc_enabled_color
                } else {
                    R.color.white
                }
                val tintedDrawable =
                    setTint(context, com.torneren.android.app.R.drawable.vector_closed_caption, color)
                setImageDrawable(tintedDrawable)
                // set on click listener
                setOnClickListener(PlayerControlClickListener(this@CorePlayerUIImpl, 0))
            }
        } else {
            controlsBinding?.closedCaptionsButton?.run {
                // INVISIBLE keeps the button's layout space, unlike GONE. The listener is removed
                // so the hidden button does nothing.
                visibility = View.INVISIBLE
                setOnClickListener(null)
            }
        }
    }

    /**
     * Show the error container (with the refresh button)
     *
     * @param showError flag to show the error container
     */
    override fun toggleErrorContainer(showError: Boolean) {
        binding?.errorContainer?.setVisible(showError)
    }

    /**
     * Show the loading spinner
     *
     * @param isLoading
     */
    override fun toggleLoadingSpinner(isLoading: Boolean) {
        binding?.videoLoadingSpinner?.setVisible(isLoading)
    }

    /**
     * Show or hide the playlist overlay
     *
     */
    override fun togglePlaylistOverlay(show: Boolean) {
        // The overlay's own close button also hides it directly, without going through this
        // method.
        binding?.playlistOverlay?.setVisible(show)
    }
}
