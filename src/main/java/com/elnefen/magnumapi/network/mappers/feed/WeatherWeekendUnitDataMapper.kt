/*
 * Builds the weekend unit by finding Friday, Saturday and Sunday in the full weather daily list by
 * name. Each found day becomes a day and night part through WeatherWeekendDayMapper. Parts are
 * collected Friday to Sunday, day before night, and the passed response contributes only the time
 * zone names.
 */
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

    override fun map(source: WeatherWeekendUnitResponse): WeatherWeekendUnit {
        val items = ArrayList<WeatherWeekendDayPart>()
        // Day names match case-insensitively, and only the first match per name is used, so a list
        // with two Fridays contributes the earlier one.
        fullWeather.daily.let { days ->
            val fullWeatherFriday = days.firstOrNull { it.day.equals("Friday", true) }
            val fullWeatherSaturday = days.firstOrNull { it.day.equals("Saturday", true) }
            val fullWeatherSunday = days.firstOrNull { it.day.equals("Sunday", true) }

            // A day is left out when it is absent from daily, when WeatherWeekendDayMapper returns
            // null for the current weekday, or when mapping throws ApiException.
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
            dayParts = items.filter { !it.description.isBlank() },
            timezoneShort = source.tz ?: "",
            timezoneLong = source.tz_long ?: ""
        )
    }

    /**
     * Catches only ApiException, printing it and returning null so one bad day doesn't fail the
     * whole unit; other exceptions still propagate.
     */
    private fun mapOrNull(
        day: Int,
        sourceDay: FullWeather.DailyResponse
    ): Pair<WeatherWeekendDayPart, WeatherWeekendDayPart>? {
        return try {
            WeatherWeekendDayMapper(day).map(sourceDay)
        } catch (e: ApiException) {
            e.printStackTrace()
            null
        }
    }
}

/**
 * Indexed by Calendar weekday minus one, so the order must stay Sunday first through Saturday last
 * to match Calendar.SUNDAY = 1.
 */
internal val WEEKDAYS_NAMES = arrayOf(
    SUNDAY_NAME,
    MONDAY_NAME,
    TUESDAY_NAME,
    WEDNESDAY_NAME,
    THURSDAY_NAME,
    FRIDAY_NAME,
    SATURDAY_NAME
)

private const val SUNDAY_NAME: String = "Sunday"
private const val MONDAY_NAME: String = "Monday"
private const val TUESDAY_NAME: String = "Tuesday"
private const val WEDNESDAY_NAME: String = "Wednesday"
private const val THURSDAY_NAME: String = "Thursday"
private const val FRIDAY_NAME: String = "Friday"
private const val SATURDAY_NAME: String = "Saturday"
