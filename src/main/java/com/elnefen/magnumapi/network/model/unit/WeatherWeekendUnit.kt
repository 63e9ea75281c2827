/*
 * Feed unit holding weekend weather day parts plus short and long timezone labels.
 */
package com.elnefen.magnumapi.network.model.unit

import com.elnefen.magnumapi.network.model.type.UnitType

data class WeatherWeekendUnit(
    val dayParts: List<WeatherWeekendDayPart>,
    val timezoneShort: String,
    val timezoneLong: String,
) : FeedUnit() {
    init {
        // The type is set after construction instead of through the superclass constructor.
        type = UnitType.weather_weekend
    }
}
