package com.elnefen.magnumapi.network.mappers.feed

import com.elnefen.magnumapi.network.dewy.FullWeather
import com.elnefen.magnumapi.network.mappers.BaseMapper
import com.elnefen.magnumapi.network.model.type.WeatherIconType
import com.elnefen.magnumapi.network.model.unit.WeatherHourlyCarouselItem

class WeatherHourlyCarouselItemMapper : BaseMapper<FullWeather.HourlyResponse, WeatherHourlyCarouselItem> {

    /**
     * Precipitation chance is clamped to a percentage, so 120 becomes 100 and -5 becomes 0.
     */
    override fun map(source: FullWeather.HourlyResponse) =
        WeatherHourlyCarouselItem(
            day = source.hour_display,
            temp = source.temp_f,
            icon = WeatherIconType.getIconType(source.icon_name),
            text = source.sky_long,
            feels_like = source.feels_like_f,
            chance_precip = source.precip_chance.coerceIn(0, 100)
        )
}
