/*
 * Handles one kind of player event per instance, chosen by kind, with the payload passed untyped.
 * Kind 0 forwards ID3 metadata text, 1 reacts to playback errors, 2 logs position discontinuities,
 * and any other value reports play or pause to the progress tracker.
 */
package net.sydalor.android.videoplayer2

import androidx.media3.common.C
import androidx.media3.common.Metadata
import androidx.media3.common.PlaybackException
import androidx.media3.extractor.metadata.id3.TextInformationFrame
import com.torneren.android.app.utils.kotlinextensions.LOG_TAG
import com.torneren.android.app.videoplayer.fragment.HTVBaseVideoPlayerFragment
import timber.log.Timber

internal class VideoPlayerEventHandler(
    private val fragment: HTVBaseVideoPlayerFragment,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(any: Any?) {
        when (kind) {
            0 -> {
                // A null payload is ignored, while a payload of another type throws a
                // ClassCastException.
                val metadata: Metadata = any as Metadata? ?: return
                val length = metadata.length()
                repeat(length) { index ->
                    val entry = metadata[index]
                    // ID3 user-defined text frames are forwarded to the player callback.
                    if (entry is TextInformationFrame && "TXXX" == entry.id) {
                        fragment.exoplayerCallback?.onUserTextReceived(entry.value)
                    }
                }
            }
            1 -> {
                val error: PlaybackException = any as PlaybackException? ?: return
                fragment.hasError = true
                // Any error other than falling behind the live window is treated as final: the
                // position is saved and the error UI is shown instead of reloading.
                if (error.errorCode != PlaybackException.ERROR_CODE_BEHIND_LIVE_WINDOW) {
                    fragment.savePlaybackPosition()
                    fragment.updateButtonsAndCaptionsVisibilities()
                    fragment.playerUI.toggleErrorContainer(showError = true)
                    val errorMessage: String = error.errorCodeName
                    Timber.tag("Player error!").e(null as Throwable?, errorMessage)
                    return
                }
                Timber.tag(fragment.LOG_TAG).w(
                    error,
                    "Falling behind the media window! Trying to reload the media.",
                )
                // Resetting the saved index and position drops the stale spot behind the live
                // window before the player is rebuilt.
                fragment.savedWindowIndex = C.INDEX_UNSET
                fragment.savedPosition = C.TIME_UNSET
                fragment.initializePlayer()
            }
            2 -> {
                // Unlike branches 0 and 1, a null payload here throws instead of returning early.
                val reason: Int = any as Int
                val message: String = "onPositionDiscontinuity - " +
                    "Reason: " + reason +
                    " - currentItem: " + fragment.currentPlaylistIndex +
                    " of " + fragment.currentPlaylist.size
                Timber.tag(fragment.LOG_TAG).d(message)
                // hasError is set in branch 1 and not cleared here, so once an error occurs every
                // later discontinuity also saves the position.
                if (fragment.hasError) {
                    fragment.savePlaybackPosition()
                }
            }
            else -> {
                // A null or non-Boolean payload throws here as well.
                val isPlaying: Boolean = any as Boolean
                fragment.progressTracker?.onPlayPauseButtonClicked(isPlaying)
            }
        }
    }
}
