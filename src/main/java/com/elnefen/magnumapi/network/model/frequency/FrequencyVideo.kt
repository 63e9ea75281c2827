/*
 * Holds one video's playback, descriptive, episode and advertising fields as an immutable value
 * that implements java.io.Serializable.
 */
package com.elnefen.magnumapi.network.model.frequency

import java.io.Serializable

/**
 * Only media_url and title are non-null; every other field, including the ad_cue_points list, may
 * be null, so callers must check before use.
 */
data class FrequencyVideo(
    val video_id: String?,
    val media_url: String,
    val title: String,
    val description: String?,
    val keywords: String?,
    val media_type: String?,
    val image_url: String?,
    val duration: Int?,
    val date_publish: String?,
    val analytics_cat: String?,
    val analytics_screenname: String?,
    val ad_cat: String?,
    val preroll_tagV2: String?,
    val genre: String?,
    val series: String?,
    val episode_title: String?,
    val show_logo: String?,
    val caid: String?,
    val ad_cue_points: List<Long>?,
    val episode_number: Int?,
    val season_number: Int?
) : Serializable
