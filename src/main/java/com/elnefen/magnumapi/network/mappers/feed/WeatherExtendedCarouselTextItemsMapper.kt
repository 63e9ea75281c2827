/*
 * Produces day and night forecast text entries for the extended carousel, two for each recognised
 * daily entry, in source order. The first entry is labelled today and the second tomorrow. Later
 * entries use their weekday and are skipped when the day name is not recognised. Entries with
 * blank descriptions are removed at the end, and an exception on one day is logged without
 * stopping the rest.
 */
package com.elnefen.magnumapi.network.mappers.feed

import com.elnefen.android.hub.LOG_TAG
import com.elnefen.magnumapi.network.dewy.FullWeather
import com.elnefen.magnumapi.network.mappers.BaseMapper
import com.elnefen.magnumapi.network.model.unit.DayPart
import com.elnefen.magnumapi.network.model.unit.UserFriendlyWeekDayAlias
import com.elnefen.magnumapi.network.model.unit.WeatherExtendedCarouselTextDayPartItem

class WeatherExtendedCarouselTextItemsMapper : BaseMapper<List<FullWeather.DailyResponse>, List<WeatherExtendedCarouselTextDayPartItem>> {
    override fun map(source: List<FullWeather.DailyResponse>): List<WeatherExtendedCarouselTextDayPartItem> {
        val items = mutableListOf<WeatherExtendedCarouselTextDayPartItem>()
        source.forEachIndexed { index, item ->
            try {
                // Unlike the extended item mapper, indexes 0 and 1 never look at the day name, so
                // those entries are kept even when it is unreadable.
                val alias = when (index) {
                    0 -> UserFriendlyWeekDayAlias.TODAY
                    1 -> UserFriendlyWeekDayAlias.TOMORROW
                    else -> UserFriendlyWeekDayAlias.getByName(item.day)
                }
                if (alias != null) {
                    items.add(
                        WeatherExtendedCarouselTextDayPartItem(
                            weekDayAlias = alias,
                            dayPart = DayPart.DAY,
                            description = item.desc_day
                        )
                    )
                    items.add(
                        WeatherExtendedCarouselTextDayPartItem(
                            weekDayAlias = alias,
                            dayPart = DayPart.NIGHT,
                            description = item.desc_night
                        )
                    )
                }
            } catch (e: Exception) {
                println("$LOG_TAG W: Error mapping FullWeather.DailyResponse to WeatherExtendedCarouselTextDayPartItem")
                e.printStackTrace()
            }
        }
        // Filtering after both adds means a day with only a night description keeps just its NIGHT
        // item.
        return items.filter { it.description.isNotBlank() }
    }
}
