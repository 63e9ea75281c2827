/*
 * Names four forecast periods: today, tonight, tomorrow and tomorrow night.
 */
package com.elnefen.magnumapi.network.model.unit

enum class WeatherDayPart {
    TODAY,
    TONIGHT,
    TOMORROW,
    TOMORROW_NIGHT
}
