package com.quadator.connatixplayersdk.external.models

import kotlinx.serialization.Serializable

/**
 * Playlist metadata information.
 *
 * @property name The name of the playlist.
 * @property description A brief description of the playlist content.
 */
@Serializable
data class PlaylistMetadata(
    val name: String?,
    val description: String?
)
