/*
 * Models one episode of a show as a plain value with every field nullable, so any of them may be
 * absent; ShowSeasonResponse nests a list of these, so a season serializes with its episodes.
 */
package com.elnefen.magnumapi.network.model.ott

import java.io.Serializable

/**
 * Dates stay raw strings and are not parsed here; the generated equality and copy cover all 22
 * properties.
 */
data class ShowEpisodeResponse(
    val episode_number: Int?,
    val episode_title: String?,
    val episode_description: String?,
    val video_id: String?,
    val media_url: String?,
    val title: String?,
    val description: String?,
    val content_format: String?,
    val content_type: String?,
    val image_url: String?,
    val duration: Long?,
    val date_publish: String?,
    val analytics_cat: String?,
    val analytics_screenname: String?,
    val ad_cat: String?,
    val genre: String?,
    val keywords: String?,
    val last_updated: String?,
    val date_available: String?,
    val season_number: Int?,
    val caid: String?,
    val ad_cue_points: List<Long>?
): Serializable
