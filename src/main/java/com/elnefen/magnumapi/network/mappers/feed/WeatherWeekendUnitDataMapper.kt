package com.elnefen.magnumapi.network.mappers.feed

import com.elnefen.magnumapi.network.dewy.FullWeather
import com.elnefen.magnumapi.network.entities.feed.WeatherWeekendUnitResponse
import com.elnefen.magnumapi.network.exception.ApiException
import com.elnefen.magnumapi.network.mappers.BaseMapper
import com.elnefen.magnumapi.network.model.unit.WeatherWeekendDayPart
import com.elnefen.magnumapi.network.model.unit.WeatherWeekendUnit

import java.util.Calendar

class WeatherWeekendUnitDataMapper constructor(
    private val fullWeather: FullWeather.BodyResponse
) : BaseMapper<WeatherWeekendUnitResponse, WeatherWeekendUnit> {

    /**
     * Picks the first daily entry named Friday, Saturday and Sunday, matched case-insensitively,
     * and emits day and night parts in that order.
     */
    override fun map(source: WeatherWeekendUnitResponse): WeatherWeekendUnit {
        val items = ArrayList<WeatherWeekendDayPart>()
        fullWeather.daily.let { days ->
            val fullWeatherFriday = days.firstOrNull { it.day.equals("Friday", true) }
            val fullWeatherSaturday = days.firstOrNull { it.day.equals("Saturday", true) }
            val fullWeatherSunday = days.firstOrNull { it.day.equals("Sunday", true) }

            listOfNotNull(
                fullWeatherFriday?.let { mapOrNull(Calendar.FRIDAY, it) },
                fullWeatherSaturday?.let { mapOrNull(Calendar.SATURDAY, it) },
                fullWeatherSunday?.let { mapOrNull(Calendar.SUNDAY, it) }
            ).forEach {
                items.add(it.first)
                items.add(it.second)
            }
        }

        return WeatherWeekendUnit(
            items = items.filter { !it.description.isBlank() },
            tz = source.tz ?: "",
            tz_long = source.tz_long ?: ""
        )
    }

    private fun mapOrNull(
        day: Int,
        sourceDay: FullWeather.DailyResponse
    ): Pair<WeatherWeekendDayPart, WeatherWeekendDayPart>? {
        // A failing day is logged and skipped so the other weekend days still appear.
        return try {
            WeatherWeekendDayMapper(day).map(sourceDay)
        } catch (e: ApiException) {
            e.printStackTrace()
            null
        }
    }
}
