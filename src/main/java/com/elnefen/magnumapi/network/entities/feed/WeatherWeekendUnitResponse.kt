/*
 * Weekend weather unit with optional Friday, Saturday and Sunday entries plus short and long
 * time-zone strings, built on FeedUnit's no-argument constructor.
 */
package com.elnefen.magnumapi.network.entities.feed

import com.elnefen.magnumapi.network.model.WeatherConsumer
import com.elnefen.magnumapi.network.model.unit.FeedUnit

data class WeatherWeekendUnitResponse(
    val friday: WeatherWeekendDayResponse?,
    val saturday: WeatherWeekendDayResponse?,
    val sunday: WeatherWeekendDayResponse?,
    val tz: String?,
    val tz_long: String?
) : FeedUnit(), WeatherConsumer {
    /**
     * Nothing here calls the private setter, so this stays false and only full data is requested.
     */
    override var needsSimpleWeatherData: Boolean = false
        private set
    override val needsFullWeatherData: Boolean = true
}
