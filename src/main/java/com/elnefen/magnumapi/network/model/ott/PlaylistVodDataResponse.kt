package com.elnefen.magnumapi.network.model.ott

import com.elnefen.magnumapi.network.model.frequency.FrequencyUnits
import java.io.Serializable

/**
 * Serializable, and so are its element types.
 */
data class PlaylistVodDataResponse(
    val promos: List<PromoShowsResponse>?,
    val units: List<FrequencyUnits>?
) : Serializable
