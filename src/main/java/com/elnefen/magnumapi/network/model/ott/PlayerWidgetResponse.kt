/*
 * Maps one player widget JSON payload for Gson; each field reads the key named in its annotation
 * and stays null when that key is missing.
 */
package com.elnefen.magnumapi.network.model.ott

import com.google.gson.annotations.SerializedName
import com.elnefen.magnumapi.network.model.data.ChapterInfo

/**
 * headline_title also accepts the key title; when both are present, Gson keeps the one it reads
 * last.
 */
data class PlayerWidgetResponse(
    @SerializedName("video_id") val videoId: String?,
    @SerializedName("mode") val mode: String?,
    @SerializedName(value = "headline_title", alternate = ["title"]) val headlineTitle: String?,
    @SerializedName("url") val url: String?,
    @SerializedName("start") val start: String?,
    @SerializedName("end") val end: String?,
    @SerializedName("duration") val duration: Long?,
    @SerializedName("chapters") val chapters: List<ChapterInfo>?,
    @SerializedName("caid") val caid: String?,
    @SerializedName("ad_cue_points") val adCuePoints: List<Long>?
)
