/*
 * Wraps the hourly items as one feed unit and tags it weather_hourly_carousel when constructed.
 */
package com.elnefen.magnumapi.network.model.unit

import com.elnefen.magnumapi.network.model.type.UnitType

data class WeatherHourlyCarouselUnit(
        val hours: List<WeatherHourlyCarouselItem>
) : FeedUnit() {

    init {
        type = UnitType.weather_hourly_carousel
    }
}
