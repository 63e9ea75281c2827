/*
 * Maps one promoted series from snake_case JSON keys; it is Serializable so
 * PlaylistVodDataResponse, which lists it, stays serializable.
 */
package com.elnefen.magnumapi.network.model.ott

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PromoShowsResponse(
    @SerializedName("series_id") val seriesId: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("image_url") val imageUrl: String?
) : Serializable
