/*
 * Pairs a playlist list, typed as FrequencyUnits rather than FrequencyPlaylist, with meta.
 */
package com.elnefen.magnumapi.network.model.frequency

import com.elnefen.magnumapi.network.model.data.Meta

data class FrequencyOnDemandData(
    val playlists: List<FrequencyUnits>,
    val meta: Meta
)
