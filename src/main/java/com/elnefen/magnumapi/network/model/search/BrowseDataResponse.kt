/*
 * Gson model of browse results, wrapping a nullable list of series entries.
 */
package com.elnefen.magnumapi.network.model.search

import com.google.gson.annotations.SerializedName

data class BrowseDataResponse(
    @SerializedName("series")
    val series: List<SearchSeriesItem?>?,
)
