/*
 * Reacts to player state changes and seeks for an HTVBaseVideoPlayerFragment, with kind choosing
 * the event and both payloads passed untyped. For kind 0 it refreshes the spinner and buttons and
 * tells the progress tracker about ready states. On stream end it either finishes the playlist or
 * launches a UI coroutine that shows a next-video overlay and then plays the next item. Any other
 * kind forwards a seek to the tracker.
 */
package net.sydalor.android.videoplayer2

import com.torneren.android.app.support.events.VideoStateEvent
import com.torneren.android.app.support.events.postEvent
import com.torneren.android.app.utils.kotlinextensions.LOG_TAG
import com.torneren.android.app.videoplayer.PlaylistItem
import com.torneren.android.app.videoplayer.fragment.HTVBaseVideoPlayerFragment
import kotlinx.coroutines.launch
import timber.log.Timber

internal class VideoPlayerStateListener(
    private val fragment: HTVBaseVideoPlayerFragment,
    private val kind: Int,
) : (Any?, Any?) -> Unit {
    override fun invoke(firstArg: Any?, secondArg: Any?) {
        when (kind) {
            0 -> {
                val playWhenReady: Boolean = firstArg as Boolean
                val playbackState: Int = secondArg as Int
                Timber.tag(fragment.LOG_TAG)
                    .d("onPlayerStateChanged. state: $playbackState - playWhenReady: $playWhenReady")
                // State 2 is treated as loading, 3 drives the ready callbacks and 4 the
                // end-of-stream handling, while other states only refresh the UI.
                fragment.playerUI.toggleLoadingSpinner(isLoading = playbackState == 2)
                fragment.updateButtonsAndCaptionsVisibilities()
                when (playbackState) {
                    3 -> {
                        if (playWhenReady) {
                            fragment.progressTracker?.onPlayerReadyAndResumed()
                        } else {
                            fragment.progressTracker?.onPlayerReadyAndPaused()
                        }
                    }
                    4 -> {
                        Timber.tag(fragment.LOG_TAG).d(
                            "onStreamEnded. " +
                                fragment.currentPlaylistIndex + " of " + fragment.currentPlaylist.size,
                        )
                        fragment.postEvent(VideoStateEvent.OnVideoEndedEvent(isAd = false))
                        fragment.progressTracker?.onVideoEnded(isAd = false)
                        fragment.playerUI.togglePlaylistOverlay(show = false)
                        fragment.playerUI.toggleErrorContainer(showError = false)
                        // On the last item the playlist ends with no overlay; with 3 items, index
                        // 2 equals lastIndex and calls onPlaylistEnded.
                        if (fragment.currentPlaylistIndex == fragment.currentPlaylist.lastIndex) {
                            fragment.onPlaylistEnded()
                            return
                        }
                        Timber.tag(fragment.LOG_TAG).d("showNextVideoOverlayAndThenStartVideo")
                        val nextVideoIndex = fragment.currentPlaylistIndex + 1
                        val nextVideo: PlaylistItem? = fragment.currentPlaylist.getOrNull(nextVideoIndex)
                        // getOrNull avoids an exception when the current index is already past
                        // lastIndex; the playlist then ends with a warning.
                        if (nextVideo == null) {
                            Timber.tag(fragment.LOG_TAG).w(
                                null as Throwable?,
                                "tried to show overlay for next video but there isn't one!",
                            )
                            fragment.onPlaylistEnded()
                            return
                        }
                        // Cancelling any earlier job keeps only one overlay-then-play sequence
                        // running at a time.
                        fragment.currentJob?.cancel()
                        fragment.currentJob = null
                        fragment.currentJob = fragment.launch(fragment.dispatchers.ui) {
                            try {
                                fragment.onAboutToShowNextVideoOverlay(nextVideo)
                                fragment.playerUI.showNextVideoOverlay(nextVideo)
                            } finally {
                                fragment.playerUI.hideNextVideoOverlay()
                            }
                            fragment.onAboutToPlayNextVideo(nextVideo)
                            fragment.playItemAtPlaylistIndex(nextVideoIndex)
                        }
                    }
                    else -> Unit
                }
            }
            else -> {
                // The first argument goes to fromTime and the second to toTime, and null or
                // non-Long payloads throw.
                val totalMs: Long = firstArg as Long
                val timeMs: Long = secondArg as Long
                fragment.progressTracker?.onSeek(fromTime = totalMs, toTime = timeMs)
            }
        }
    }
}
