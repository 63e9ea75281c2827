/*
 * Read-only view of the loaded playlist, its current item and its index.
 */
package com.torneren.android.app.videoplayer

interface PlaylistInfoGetter {
    val currentPlaylistItem: PlaylistItem?
    val currentPlaylist: List<PlaylistItem>
    val currentPlaylistIndex: Int
}
