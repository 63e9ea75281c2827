package com.elnefen.magnumapi.network.model.ott

/**
 * Unlike the other models here, this is not Serializable, so a season cannot be serialized whole.
 */
data class ShowSeasonResponse(
    val number: Int?,
    val title: String?,
    val description: String?,
    val episodes: List<ShowEpisodeResponse>?
)
