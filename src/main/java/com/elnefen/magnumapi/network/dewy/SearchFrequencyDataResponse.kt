/*
 * Carries video and series lists, a total and meta; only total has a default (0), so the other
 * three must be passed.
 */
package com.elnefen.magnumapi.network.dewy

import com.elnefen.magnumapi.network.model.data.Meta
import com.elnefen.magnumapi.network.model.frequency.FrequencyVideo
import com.elnefen.magnumapi.network.model.search.SearchSeriesItem

data class SearchFrequencyDataResponse(
    val videos: List<FrequencyVideo>?,
    val series: List<SearchSeriesItem>?,
    val total: Int = 0,
    val meta: Meta?
)
