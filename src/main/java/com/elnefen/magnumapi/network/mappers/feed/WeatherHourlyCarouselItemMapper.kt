/*
 * Converts one hourly forecast entry into a carousel item, copying the display fields and
 * resolving the icon name into a WeatherIconType.
 */
package com.elnefen.magnumapi.network.mappers.feed

import com.elnefen.magnumapi.network.dewy.FullWeather
import com.elnefen.magnumapi.network.mappers.BaseMapper
import com.elnefen.magnumapi.network.model.type.WeatherIconType
import com.elnefen.magnumapi.network.model.unit.WeatherHourlyCarouselItem

class WeatherHourlyCarouselItemMapper : BaseMapper<FullWeather.HourlyResponse, WeatherHourlyCarouselItem> {

    /**
     * The precipitation chance is clamped to a percentage, so 120 becomes 100 and -5 becomes 0.
     */
    override fun map(source: FullWeather.HourlyResponse) =
        WeatherHourlyCarouselItem(
            time = source.hour_display,
            temperature = source.temp_f,
            icon = WeatherIconType.getIconType(source.icon_name),
            sky = source.sky_long,
            feelsLike = source.feels_like_f,
            chanceOfPrecipitation = source.precip_chance.coerceIn(0, 100)
        )
}
