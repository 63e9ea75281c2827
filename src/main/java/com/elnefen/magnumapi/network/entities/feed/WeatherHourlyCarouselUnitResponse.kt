/*
 * Hourly carousel weather unit typed UnitType.weather_hourly_carousel, with no data fields of its
 * own.
 */
package com.elnefen.magnumapi.network.entities.feed

import com.elnefen.magnumapi.network.model.WeatherConsumer
import com.elnefen.magnumapi.network.model.type.UnitType
import com.elnefen.magnumapi.network.model.unit.FeedUnit

class WeatherHourlyCarouselUnitResponse : FeedUnit(UnitType.weather_hourly_carousel), WeatherConsumer {
    /**
     * Nothing here calls the private setter, so only full weather data is requested.
     */
    override var needsSimpleWeatherData: Boolean = false
        private set
    override val needsFullWeatherData: Boolean = true
}
