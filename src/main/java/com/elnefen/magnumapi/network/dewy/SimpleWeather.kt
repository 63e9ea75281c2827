/*
 * Models a weather report for one place: a required current reading, plus a nullable report time
 * and a nullable hourly list.
 */
package com.elnefen.magnumapi.network.dewy

import com.elnefen.magnumapi.network.model.type.WeatherIconType
import java.io.Serializable
import java.util.Date

data class SimpleWeather(
    val city: String,
    val state: String,
    val zip: String,
    val tz: String,
    val tz_long: String,
    val report_time: Date?,
    val current: Current,
    val hourly: List<Hourly>?,
    val alerts_count: Int
) : Serializable {
    /**
     * Current reading: icon_name and sky have defaults, but both temperatures must always be
     * given.
     */
    data class Current(
        val icon_name: WeatherIconType = WeatherIconType.unknown,
        val sky: String = "",
        val temp_f: Int,
        val feels_like_f: Int
    ) : Serializable

    /**
     * One hourly forecast entry; either field may be null.
     */
    data class Hourly(
        val hour_display: String?,
        val precip_chance: Int?
    ) : Serializable
}
