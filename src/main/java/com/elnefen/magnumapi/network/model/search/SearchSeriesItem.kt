/*
 * Gson model of one series entry, holding its ID and poster image URL.
 */
package com.elnefen.magnumapi.network.model.search

import com.google.gson.annotations.SerializedName

/**
 * Since every parameter defaults to null, Kotlin also generates a no-argument constructor.
 */
data class SearchSeriesItem(
    @SerializedName("series_id")
    val seriesId: String? = null,
    @SerializedName("image_url_poster")
    val imageUrlPoster: String? = null,
)
