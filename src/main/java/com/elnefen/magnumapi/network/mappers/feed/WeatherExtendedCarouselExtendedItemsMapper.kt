/*
 * Builds daily forecast items for the extended weather carousel from FullWeather daily entries.
 * Each item carries the optional timezone, which is empty when null. Position in the list decides
 * the label: the first entry is shown as today, the second as tomorrow and later ones by their
 * weekday. Entries whose day name is not recognised, or whose construction throws, are left out.
 */
package com.elnefen.magnumapi.network.mappers.feed

import com.elnefen.android.hub.LOG_TAG
import com.elnefen.magnumapi.network.dewy.FullWeather
import com.elnefen.magnumapi.network.mappers.BaseMapper
import com.elnefen.magnumapi.network.model.type.WeatherIconType
import com.elnefen.magnumapi.network.model.unit.UserFriendlyWeekDayAlias
import com.elnefen.magnumapi.network.model.unit.WeatherExtendedCarouselExtendedItem

class WeatherExtendedCarouselExtendedItemsMapper(
    private val timezone: String? = null
) : BaseMapper<List<FullWeather.DailyResponse>, List<WeatherExtendedCarouselExtendedItem>> {
    override fun map(source: List<FullWeather.DailyResponse>): List<WeatherExtendedCarouselExtendedItem> {
        return source.mapIndexedNotNull { index, item -> mapItem(index, item) }
    }

    private fun mapItem(index: Int, item: FullWeather.DailyResponse): WeatherExtendedCarouselExtendedItem? {
        // The day must resolve to a weekday even at index 0 and 1, so an unreadable day drops the
        // entry instead of only losing its label.
        val dayAlias = UserFriendlyWeekDayAlias.getByName(item.day) ?: return null
        val userFriendlyAlias = when (index) {
            0 -> UserFriendlyWeekDayAlias.TODAY
            1 -> UserFriendlyWeekDayAlias.TOMORROW
            else -> dayAlias
        }
        return try {
            // Precipitation chance is clamped to 0..100, so 120 becomes 100.
            WeatherExtendedCarouselExtendedItem(
                weekDay = dayAlias,
                weekDayAlias = userFriendlyAlias,
                monthAndDay = item.date_display,
                weatherIcon = WeatherIconType.getIconType(item.icon_name),
                skyCondition = item.sky_text,
                temperatureHigh = item.high_f,
                temperatureLow = item.low_f,
                chanceOfPrecipitation = item.precip_chance.coerceIn(0, 100),
                timezone = timezone.orEmpty()
            )
        } catch (e: Exception) {
            println("$LOG_TAG W: Error mapping FullWeather.DailyResponse to WeatherExtendedCarouselExtendedItem")
            e.printStackTrace()
            null
        }
    }
}
