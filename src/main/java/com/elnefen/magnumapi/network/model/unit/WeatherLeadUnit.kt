/*
 * Holds one lead weather feed item: current readings, place, alert and closing counts, radar link
 * and outlook list, built as a weather_lead unit.
 */
package com.elnefen.magnumapi.network.model.unit

import com.elnefen.magnumapi.network.model.type.UnitType
import com.elnefen.magnumapi.network.model.type.WeatherIconType

/**
 * Nullable readings such as temp or sunset have no default, so each must be passed, as null when
 * unknown.
 */
data class WeatherLeadUnit(
    val alerts: Int = 0,
    val city: String = "",
    val state: String = "",
    val zip: String = "00000",
    val temp: Int?,
    val tz_long: String?,
    val icon: WeatherIconType = WeatherIconType.unknown,
    val feelsLike: Int?,
    val conditions: String = "",
    val chancePrecip: Int?,
    val windDirection: String?,
    val windSpeed: Int?,
    val humidity: Int?,
    val sunrise: String?,
    val sunset: String?,
    val recordHigh: Int?,
    val recordLow: Int?,
    val radarUrl: String = "",
    val miniOutlook: List<MiniOutlookItem> = listOf(),
    val closings: Int = 0

) : FeedUnit(UnitType.weather_lead)
