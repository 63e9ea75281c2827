/*
 * Day and night description and icon for one weekend day, made Serializable.
 */
package com.elnefen.magnumapi.network.entities.feed

import java.io.Serializable

data class WeatherWeekendDayResponse(
    val desc_day: String?,
    val icon_day: String?,
    val desc_night: String?,
    val icon_night: String?
): Serializable
