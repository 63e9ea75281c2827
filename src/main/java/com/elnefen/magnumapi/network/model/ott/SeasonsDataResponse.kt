/*
 * Bundles a series' details, seasons, custom metadata, meta and trailers into one Serializable
 * response.
 */
package com.elnefen.magnumapi.network.model.ott

import com.elnefen.magnumapi.network.model.data.Meta
import java.io.Serializable

data class SeasonsDataResponse(
    val series_details: SeriesDetailsResponse?,
    val seasons: List<ShowSeasonResponse>?,
    val custom_metadata: CustomMetadataResponse?,
    val meta: Meta?,
    val trailers: List<ShowEpisodeResponse>?
) : Serializable
