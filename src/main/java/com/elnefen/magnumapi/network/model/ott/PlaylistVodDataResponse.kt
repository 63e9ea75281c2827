package com.elnefen.magnumapi.network.model.ott

import com.elnefen.magnumapi.network.model.frequency.FrequencyUnits
import java.io.Serializable

/**
 * Serializable, but the element types here are not marked Serializable in this code.
 */
data class PlaylistVodDataResponse(
    val promos: List<PromoShowsResponse>?,
    val units: List<FrequencyUnits>?
) : Serializable
