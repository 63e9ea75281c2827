/*
 * Weather condition icons. Each day condition has an nt_ twin, and unknown catches any name that
 * cannot be matched.
 */
package com.elnefen.magnumapi.network.model.type

import kotlin.jvm.JvmStatic

enum class WeatherIconType {
    chanceflurries,
    chancerain,
    chancesleet,
    chancesnow,
    chancetstorms,
    clear,
    cloudy,
    fog,
    flurries,
    hazy,
    mostlycloudy,
    mostlysunny,
    partlycloudy,
    partlysunny,
    rain,
    sleet,
    snow,
    sunny,
    tstorms,
    nt_chanceflurries,
    nt_chancerain,
    nt_chancesleet,
    nt_chancesnow,
    nt_chancetstorms,
    nt_clear,
    nt_cloudy,
    nt_flurries,
    nt_fog,
    nt_hazy,
    nt_mostlycloudy,
    nt_mostlysunny,
    nt_partlycloudy,
    nt_partlysunny,
    nt_rain,
    nt_sleet,
    nt_snow,
    nt_sunny,
    nt_tstorms,
    wind,
    nt_wind,
    unknown,
    nt_unknown,
    ;

    companion object {
        @JvmStatic
        fun getIconType(icon: String?): WeatherIconType {
            return try {
                valueOf(icon ?: "")
            } catch (e: Exception) {
                println("WeatherIconType W: " + "error getting icon $icon: ${e.message}")
                unknown
            }
        }
    }
}
