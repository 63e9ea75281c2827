/*
 * Lead weather unit typed UnitType.weather_lead, holding an optional radar URL and a closings
 * count that defaults to 0 but may be null.
 */
package com.elnefen.magnumapi.network.entities.feed

import com.elnefen.magnumapi.network.model.WeatherConsumer
import com.elnefen.magnumapi.network.model.type.UnitType
import com.elnefen.magnumapi.network.model.unit.FeedUnit

data class WeatherLeadUnitResponse(
    val radar_url: String? = null,
    val closings: Int? = 0
) : FeedUnit(UnitType.weather_lead), WeatherConsumer {
    /**
     * This unit asks for both simple and full weather data.
     */
    override val needsSimpleWeatherData: Boolean = true
    override val needsFullWeatherData: Boolean = true
}
