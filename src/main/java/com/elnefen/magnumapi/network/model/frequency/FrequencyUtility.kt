/*
 * Carries one utility item as nullable fields: display text and images, stream and media links,
 * publishing and analytics tags, and series and episode details.
 */
package com.elnefen.magnumapi.network.model.frequency

import java.io.Serializable

/**
 * Declared open, so subclasses can extend it, and it implements Serializable so Java serialization
 * can write its instances.
 */
open class FrequencyUtility(
    val type: String?,

    val title: String?,
    val description: String?,
    val image_url: String?,
    val source: String?,
    val full_screen_title: String?,

    val hls_url: String?,

    val preroll: Boolean?,
    val id: String?,
    val video_id: String?,
    val media_url: String?,
    val keywords: String?,
    val media_type: String?,
    val duration: Int?,
    val date_publish: String?,
    val analytics_cat: String?,
    val analytics_screenname: String?,
    val ad_cat: String?,
    val genre: String?,

    val series: String?,
    val series_id: String?,
    val episode_title: String?,
    val show_logo: String?,
    val caid: String?,
    val ad_cue_points: List<Long>?,
    val episode_number: Int?,
    val season_number: Int?
) : Serializable
