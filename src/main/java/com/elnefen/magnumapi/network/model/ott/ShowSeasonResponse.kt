package com.elnefen.magnumapi.network.model.ott

import java.io.Serializable

/**
 * Serializable like the other models here, so a seasons response can be serialized whole.
 */
data class ShowSeasonResponse(
    val number: Int?,
    val title: String?,
    val description: String?,
    val episodes: List<ShowEpisodeResponse>?
) : Serializable
