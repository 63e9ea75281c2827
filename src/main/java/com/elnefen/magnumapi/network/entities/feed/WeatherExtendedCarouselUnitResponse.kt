/*
 * Feed unit of type weather_extended_carousel that also implements WeatherConsumer, with no fields
 * of its own.
 */
package com.elnefen.magnumapi.network.entities.feed

import com.elnefen.magnumapi.network.model.WeatherConsumer
import com.elnefen.magnumapi.network.model.type.UnitType
import com.elnefen.magnumapi.network.model.unit.FeedUnit

class WeatherExtendedCarouselUnitResponse : FeedUnit(type = UnitType.weather_extended_carousel),
    WeatherConsumer {

    /**
     * Flags that this unit needs full weather data but not simple weather data.
     */
    override val needsSimpleWeatherData = false
    override val needsFullWeatherData = true
}
