/*
 * Gson model of a weather widget that pairs a temperature and icon name with a playable video's
 * ID, thumbnail, title, URL and duration.
 */
package com.elnefen.magnumapi.network.model.ott

import com.google.gson.annotations.SerializedName

/**
 * All fields are nullable, so any key the server omits stays null rather than failing parsing.
 */
data class WeatherWidgetResponse(
    @SerializedName("video_id")
    val videoId: Long?,

    @SerializedName("temperature")
    val temperature: Int?,

    @SerializedName("icon_name")
    val iconName: String?,

    @SerializedName("thumb_image")
    val thumbImage: String?,

    @SerializedName("title")
    val title: String?,

    @SerializedName("url")
    val url: String?,

    @SerializedName("duration")
    val duration: Long?,

    @SerializedName("caid")
    val caid: String?
)
