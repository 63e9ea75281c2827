/*
 * Groups one shows response (series details, lists of videos and units, and meta), with each part
 * nullable.
 */
package com.elnefen.magnumapi.network.model.ott

import com.elnefen.magnumapi.network.model.data.Meta
import com.elnefen.magnumapi.network.model.frequency.FrequencyUnits
import com.elnefen.magnumapi.network.model.frequency.FrequencyVideo
import java.io.Serializable

/**
 * Because this is Serializable, every non-null referenced object must also be Serializable, or
 * Java serialization fails at runtime.
 */
data class ShowsDataResponse(
    val series_details: SeriesDetailsResponse?,
    val series: List<FrequencyVideo>?,
    val units: List<FrequencyUnits>?,
    val meta: Meta?
): Serializable
