/*
 * Ordered playback items plus an optional preroll ad tag, made Serializable.
 */
package com.torneren.android.app.videoplayer

import java.io.Serializable

data class Playlist(val items: List<PlaylistItem>, val prerollTag: String?): Serializable
