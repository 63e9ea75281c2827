/*
 * Playlist details, its videos and a total count, each of which may be null.
 */
package com.elnefen.magnumapi.network.model.frequency

import java.io.Serializable

data class FrequencyPlaylistData(
    val total: Int?,
    val playlist_details: FrequencyPlaylistDetails?,
    val playlist: List<FrequencyVideo>?
): Serializable
