/*
 * Commands for driving playback: transport control, seeking to a millisecond position, loading a
 * built Playlist or raw detail content, and moving within or extending the playlist.
 */
package com.torneren.android.app.videoplayer

import com.elnefen.magnumapi.network.model.content.DetailContent

interface PlaybackControls {
    fun pause()
    fun resume()
    fun seekTo(positionMs: Long)
    fun loadMedia(newPlaylist: Playlist)
    fun loadContent(data: DetailContent)
    fun playItemAtPlaylistIndex(index: Int)
    fun appendItemsToPlaylist(newItems: List<PlaylistItem>)
}
