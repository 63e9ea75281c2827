/*
 * Carries one search result: matching videos and series, a total count and optional Meta.
 */
package com.elnefen.magnumapi.network.model.frequency

import com.elnefen.magnumapi.network.model.data.Meta
import com.elnefen.magnumapi.network.model.search.SearchSeriesItem
import java.io.Serializable

/**
 * Both lists are non-null, while meta may be null.
 */
data class SearchFrequencyData(
    val videos: List<FrequencyVideo>,
    val series: List<SearchSeriesItem>,
    val total: Int,
    val meta: Meta?
): Serializable
