/*
 * Maps one daily forecast entry into a day part and a night part for a fixed weekday, titled
 * relative to the device's current day. The Calendar weekday number given at construction decides
 * both the titles and whether any pair is produced.
 */
package com.elnefen.magnumapi.network.mappers.feed

import com.elnefen.magnumapi.network.dewy.FullWeather
import com.elnefen.magnumapi.network.mappers.BaseMapper
import com.elnefen.magnumapi.network.model.type.WeatherIconType
import com.elnefen.magnumapi.network.model.unit.WeatherWeekendDayPart

import java.util.Calendar

class WeatherWeekendDayMapper constructor(private val weekDay: Int) :
    BaseMapper<FullWeather.DailyResponse, Pair<WeatherWeekendDayPart, WeatherWeekendDayPart>?> {

    override fun map(source: FullWeather.DailyResponse): Pair<WeatherWeekendDayPart, WeatherWeekendDayPart>? {
        // Calendar.getInstance uses the default time zone, so "today" is the device's current
        // date. Adding one day yields tomorrow's weekday, and Saturday wraps to Sunday.
        val calendar = Calendar.getInstance()
        val currentWeekDay = calendar[Calendar.DAY_OF_WEEK]
        calendar.add(Calendar.DAY_OF_YEAR, 1)
        val nextDay = calendar[Calendar.DAY_OF_WEEK]
        // Order matters: the Saturday and Sunday checks run first, so on Saturday only Friday is
        // dropped and on Sunday only Sunday survives. Otherwise, on Thursday a Friday weekDay
        // gives "Tomorrow"/"Tomorrow Night". Any other day falls to WEEKDAYS_NAMES at weekDay - 1,
        // since Calendar numbers Sunday 1 through Saturday 7, so FRIDAY = 6 gives "Friday".
        val days: Pair<String, String> = when {
            currentWeekDay == Calendar.SATURDAY && weekDay == Calendar.FRIDAY -> return null // disabling weekend for saturday
            currentWeekDay == Calendar.SUNDAY && weekDay != Calendar.SUNDAY -> return null // disabling weekend for sunday
            weekDay == currentWeekDay -> Pair("Today", "Tonight")
            weekDay == nextDay -> Pair("Tomorrow", "Tomorrow Night")
            else -> Pair(WEEKDAYS_NAMES[weekDay.minus(1)], "${WEEKDAYS_NAMES[weekDay.minus(1)]} Night")
        }

        return Pair(
            first = WeatherWeekendDayPart(
                weekDay = weekDay,
                title = days.first,
                description = source.desc_day,
                icon = WeatherIconType.getIconType(source.icon_name_day)
            ),
            second = WeatherWeekendDayPart(
                weekDay = weekDay,
                title = days.second,
                description = source.desc_night,
                icon = WeatherIconType.getIconType(source.icon_name_night)
            )
        )
    }
}
