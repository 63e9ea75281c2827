/*
 * Assembles the lead weather unit from two sources. Location, alert count and current conditions
 * come from SimpleWeather. The outlook, wind, humidity, sun times, records and precipitation
 * chance come from the full weather body. The passed response supplies only the radar link and the
 * closings count, and sunrise and sunset strings are reformatted by prettifyTime before they are
 * stored.
 */
package com.elnefen.magnumapi.network.mappers.feed

import com.elnefen.magnumapi.network.dewy.FullWeather
import com.elnefen.magnumapi.network.dewy.SimpleWeather
import com.elnefen.magnumapi.network.entities.feed.WeatherLeadUnitResponse
import com.elnefen.magnumapi.network.mappers.BaseMapper
import com.elnefen.magnumapi.network.model.type.WeatherIconType
import com.elnefen.magnumapi.network.model.unit.MiniOutlookItem
import com.elnefen.magnumapi.network.model.unit.WeatherDayPart
import com.elnefen.magnumapi.network.model.unit.WeatherLeadUnit

import java.util.Locale

class WeatherLeadUnitMapper constructor(
    private val simpleWeather: SimpleWeather,
    private val fullWeather: FullWeather.BodyResponse
) : BaseMapper<WeatherLeadUnitResponse, WeatherLeadUnit> {

    override fun map(source: WeatherLeadUnitResponse) =
        WeatherLeadUnit(
            alerts = simpleWeather.alerts_count,
            city = simpleWeather.city,
            conditions = simpleWeather.current.sky,
            feelsLike = simpleWeather.current.feels_like_f,
            icon = simpleWeather.current.icon_name,
            state = simpleWeather.state,
            temp = simpleWeather.current.temp_f,
            tz_long = simpleWeather.tz_long,
            zip = simpleWeather.zip,
            miniOutlook = fullWeather.daily.getOrNull(0)?.let { today ->
                fullWeather.daily.getOrNull(1)?.let { tomorrow ->
                    mapOutlookItems(today, tomorrow)
                }
            } ?: emptyList(),
            windDirection = fullWeather.current.wind_dir_card,
            windSpeed = fullWeather.current.wind_speed_mph,
            humidity = fullWeather.current.rel_humidity,
            sunrise = prettifyTime(fullWeather.daily.firstOrNull()?.sunrise),
            sunset = prettifyTime(fullWeather.daily.firstOrNull()?.sunset),
            recordLow = fullWeather.historical.record_low_f,
            recordHigh = fullWeather.historical.record_high_f,
            radarUrl = source.radar_url ?: "",
            chancePrecip = fullWeather.hourly.firstOrNull()?.precip_chance,
            closings = source.closings ?: 0
        )

    /**
     * Produces four items in fixed order: today's high for TODAY, today's low for TONIGHT, then
     * tomorrow's high and low. Day parts use the day icon and chance, and night parts use the
     * night ones.
     */
    private fun mapOutlookItems(
        today: FullWeather.DailyResponse,
        tomorrow: FullWeather.DailyResponse
    ) = listOf(
        MiniOutlookItem(
            dayPart = WeatherDayPart.TODAY,
            temp = today.high_f,
            icon = WeatherIconType.getIconType(today.icon_name_day),
            chancePrecip = today.precip_chance_day
        ),
        MiniOutlookItem(
            dayPart = WeatherDayPart.TONIGHT,
            temp = today.low_f,
            icon = WeatherIconType.getIconType(today.icon_name_night),
            chancePrecip = today.precip_chance_night
        ),
        MiniOutlookItem(
            dayPart = WeatherDayPart.TOMORROW,
            temp = tomorrow.high_f,
            icon = WeatherIconType.getIconType(tomorrow.icon_name_day),
            chancePrecip = tomorrow.precip_chance_day
        ),
        MiniOutlookItem(
            dayPart = WeatherDayPart.TOMORROW_NIGHT,
            temp = tomorrow.low_f,
            icon = WeatherIconType.getIconType(tomorrow.icon_name_night),
            chancePrecip = tomorrow.precip_chance_night
        )
    )

    /**
     * Normalizes times such as "6:05 AM" or "6:5am" into "6:05 a.m.". It returns null for null or
     * blank input, and returns the input unchanged when it can't find both an hour and a minute.
     */
    private fun prettifyTime(time: String?): String? {
        if (time.isNullOrBlank()) return null

        // Dots are removed before the search, so "a.m." and "AM" both match "am". The matched text
        // then becomes "a.m." or "p.m.", and with no marker daytime stays null.
        val daytime = time
            .lowercase(Locale.US)
            .replace(".", "")
            .let {
                listOf("am", "pm")
                    .let { searchedPhrases ->
                        it.findAnyOf(searchedPhrases, ignoreCase = false)
                    }
            }?.second
            ?.replace("m", ".m.")

        // Splits on colons, keeps the first two chunks and strips non-digit characters from each
        // end, so "6:05 AM" gives ["6", "05 AM"], then 6 and 5. With no colon, or when either
        // chunk holds no plain number, the elvis returns time as given.
        val (hours, minutes) = time
            .split(":")
            .takeIf { chunks ->
                chunks.size > 1
            }
            ?.subList(0, 2)
            ?.mapNotNull {
                it.dropWhile { character -> !character.isDigit() }
                    .dropLastWhile { character -> !character.isDigit() }
                    .toIntOrNull()
            }
            ?.takeIf { list ->
                list.size == 2
            }
            ?.mapIndexed { index, value ->
                val valueString = if (index == 0 || value >= 10)
                    value.toString()
                else
                    "$value".padStart(2, '0')
                return@mapIndexed valueString
            }
            ?: return time

        // trim drops the trailing space when no marker was found, giving for example "18:30".
        return "$hours:$minutes ${daytime.orEmpty()}".trim()
    }
}
