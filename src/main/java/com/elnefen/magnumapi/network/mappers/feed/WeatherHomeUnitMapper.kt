/*
 * Turns a home unit response, whose numeric fields arrive as nullable strings, into a
 * WeatherHomeUnit. Numbers are parsed and missing text becomes an empty string. Alert and closing
 * counts default to 0, while temperature, feels-like and precipitation chance stay null when
 * absent or unparsable.
 */
package com.elnefen.magnumapi.network.mappers.feed

import com.elnefen.magnumapi.network.entities.feed.WeatherHomeUnitResponse
import com.elnefen.magnumapi.network.mappers.BaseMapper
import com.elnefen.magnumapi.network.model.type.WeatherIconType
import com.elnefen.magnumapi.network.model.unit.WeatherHomeUnit

class WeatherHomeUnitMapper : BaseMapper<WeatherHomeUnitResponse, WeatherHomeUnit> {

    override fun map(source: WeatherHomeUnitResponse): WeatherHomeUnit {
        // The zip is normalized to five digits: "2134" parses to 2134 and pads to "02134", while
        // "123456", "-1" or "abc" fail the range or the parse and give "".
        val zip = source.zip
            ?.toIntOrNull()
            ?.takeIf { it in 0..99999 }?.toString()
            ?.padStart(5, '0') ?: ""

        return WeatherHomeUnit(
            alerts = source.alerts?.toIntOrNull() ?: 0,
            city = source.city ?: "",
            state = source.state ?: "",
            zip = zip,
            feelsLike = source.feels_like?.toIntOrNull(),
            chancePrecip = source.chance_precip?.toIntOrNull(),
            conditions = source.conditions ?: "",
            temp = source.temp?.toIntOrNull(),
            icon = WeatherIconType.getIconType(source.icon),
            radarUrl = source.radar_url ?: "",
            feature = source.feature,
            closings = source.closings ?: 0
        )
    }
}
