/*
 * Loads one playlist item into the fragment's player, applying the item's one-shot start offset as
 * the saved position first.
 */
package net.sydalor.android.videoplayer2

import androidx.media3.exoplayer.source.MediaSource
import com.torneren.android.app.videoplayer.Playlist
import com.torneren.android.app.videoplayer.PlaylistItem
import com.torneren.android.app.videoplayer.fragment.HTVBaseVideoPlayerFragment

internal suspend fun HTVBaseVideoPlayerFragment.loadPlaylistItem(
    playlist: Playlist,
    item: PlaylistItem,
) {
    val prerollTag: String? = getUnprocessedPrerollTag(currentPlaylist = playlist, itemToPlay = item)
    // A null source ends the call with nothing loaded and startAtTimeMs left as it was.
    val mediaSource: MediaSource = buildMediaSource(item, prerollTag) ?: return
    item.startAtTimeMs?.let { position: Long ->
        savedWindowIndex = 0
        savedPosition = position
    }
    // Clearing the offset means a later load of the same item starts without it.
    item.startAtTimeMs = null
    loadMediaSource(mediaSource)
}
