/*
 * A titled list of videos; title and playlist may both be null.
 */
package com.elnefen.magnumapi.network.model.frequency

import java.io.Serializable

data class FrequencyPlaylist(
    val title: String?,
    val playlist: List<FrequencyVideo>?
): Serializable
