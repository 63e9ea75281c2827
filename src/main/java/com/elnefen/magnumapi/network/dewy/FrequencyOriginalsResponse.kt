/*
 * Holds a response whose playlists list is typed as FrequencyUnits items, not FrequencyPlaylist,
 * alongside nullable meta data.
 */
package com.elnefen.magnumapi.network.dewy

import com.elnefen.magnumapi.network.model.data.Meta
import com.elnefen.magnumapi.network.model.frequency.FrequencyUnits

data class FrequencyOriginalsResponse(
    val playlists: List<FrequencyUnits>?,
    val meta: Meta?
)
