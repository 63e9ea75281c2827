/*
 * One text-tab entry: a forecast description for a weekday alias and day part.
 */
package com.elnefen.magnumapi.network.model.unit

data class WeatherExtendedCarouselTextDayPartItem(
    val weekDayAlias: UserFriendlyWeekDayAlias,
    val dayPart: DayPart,
    val description: String,
)
