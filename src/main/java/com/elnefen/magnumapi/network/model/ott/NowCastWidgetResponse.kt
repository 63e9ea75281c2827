/*
 * Gson maps snake_case JSON keys onto camelCase properties through @SerializedName, describing a
 * widget's video, mode, media URL, chapters and ad cue points.
 */
package com.elnefen.magnumapi.network.model.ott

import com.google.gson.annotations.SerializedName
import com.elnefen.magnumapi.network.model.data.ChapterInfo
import com.elnefen.magnumapi.network.model.type.NowcastMode

/**
 * Unlike the other models here, it does not implement Serializable, and every property is
 * nullable, so missing JSON keys leave nulls.
 */
data class NowCastWidgetResponse(
    @SerializedName("video_id")
    val videoId: String?,
    @SerializedName("mode")
    val mode: NowcastMode?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("icon_image")
    val iconImage: String?,
    @SerializedName("url")
    val url: String?,
    @SerializedName("duration")
    val duration: Long?,
    @SerializedName("chapters")
    val chapters: List<ChapterInfo>?,
    @SerializedName("caid")
    val caid: String?,
    @SerializedName("ad_cue_points")
    val adCuePoints: List<Long>?
)
