/*
 * Describes one day in the carousel's extended tab: weekday labels, date text, icon, sky text,
 * high and low temperatures, precipitation chance and timezone.
 */
package com.elnefen.magnumapi.network.model.unit

import com.elnefen.magnumapi.network.model.type.WeatherIconType

data class WeatherExtendedCarouselExtendedItem(
    val weekDay: UserFriendlyWeekDayAlias,
    val weekDayAlias: UserFriendlyWeekDayAlias,
    val monthAndDay: String,
    val weatherIcon: WeatherIconType,
    val skyCondition: String,
    val temperatureHigh: Int,
    val temperatureLow: Int,
    val chanceOfPrecipitation: Int,
    val timezone: String,
)
