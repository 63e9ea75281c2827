package com.elnefen.magnumapi.network.model.frequency

import java.io.Serializable

/**
 * Single schedule item
 */
data class FrequencySchedule(
    val title: String?,
    val description: String?,
    val programId: String?,
    val programType: String?,
    val videoId: String?,
    val genre: String?,
    val series: String?,
    val keywords: String?,
    val start: String?,
    val end: String?,
    val thumbnail: String?,
    val caid: String?,
    val episode: Int?,
    val season: Int?
):Serializable
