/*
 * Carries one feed unit's weather summary: location, current reading and icon, alert and closing
 * counts, a radar link and optional media.
 */
package com.elnefen.magnumapi.network.model.unit

import com.elnefen.magnumapi.network.model.content.support.MediaStub
import com.elnefen.magnumapi.network.model.type.UnitType
import com.elnefen.magnumapi.network.model.type.WeatherIconType

/**
 * Only temp, feelsLike and chancePrecip lack defaults, so callers must pass them, though null is
 * allowed.
 */
data class WeatherHomeUnit(
        val alerts: Int = 0,
        val city: String = "",
        val state: String = "",
        val zip: String = "",
        val temp: Int?,
        val icon: WeatherIconType = WeatherIconType.unknown,
        val feelsLike: Int?,
        val conditions: String = "",
        val chancePrecip: Int?,
        val radarUrl: String = "",
        val feature: MediaStub? = null,
        val closings: Int = 0
) : FeedUnit() {

    /**
     * Sets the inherited type on construction, so each instance reports weather_home without
     * callers assigning it.
     */
    init {
        type = UnitType.weather_home
    }
}
