/*
 * Sorts weather icon types into background categories: each private list gathers the icons of one
 * category, and each WeatherBgGroup constant carries exactly one of these lists. A caller can find
 * an icon's group by searching for the constant whose iconTypeList contains that icon.
 */
package com.torneren.android.app.support

import com.elnefen.magnumapi.network.model.type.WeatherIconType

object WeatherBg {
    private val thunderstormIcons = listOf(
        WeatherIconType.nt_chancetstorms,
        WeatherIconType.tstorms,
        WeatherIconType.nt_tstorms,
        WeatherIconType.chancetstorms,
    )
    private val rainIcons = listOf(
        WeatherIconType.rain,
        WeatherIconType.chancerain,
        WeatherIconType.nt_rain,
        WeatherIconType.nt_chancerain
    )
    private val snowIcons = listOf(
        WeatherIconType.chancesnow,
        WeatherIconType.snow
    )
    private val nightSunnyIcons = listOf(
        WeatherIconType.nt_partlysunny,
        WeatherIconType.nt_sunny,
        WeatherIconType.nt_mostlysunny
    )
    /**
     * Night snow icons (nt_snow, nt_chancesnow) sit here rather than in snowIcons, so at night
     * snow maps to snowchances.
     */
    private val wintryMixIcons = listOf(
        WeatherIconType.chanceflurries,
        WeatherIconType.chancesleet,
        WeatherIconType.flurries,
        WeatherIconType.sleet,
        WeatherIconType.nt_chancesnow,
        WeatherIconType.nt_chanceflurries,
        WeatherIconType.nt_flurries,
        WeatherIconType.nt_sleet,
        WeatherIconType.nt_snow,
        WeatherIconType.nt_chancesleet
    )
    /**
     * partlysunny is grouped with clear, not with sunnyIcons.
     */
    private val clearIcons = listOf(
        WeatherIconType.clear,
        WeatherIconType.partlysunny,
    )
    private val sunnyIcons = listOf(
        WeatherIconType.mostlysunny,
        WeatherIconType.sunny
    )
    private val fogIcons = listOf(
        WeatherIconType.fog,
        WeatherIconType.hazy,
        WeatherIconType.nt_fog,
        WeatherIconType.nt_hazy
    )
    private val cloudyIcons = listOf(
        WeatherIconType.cloudy,
        WeatherIconType.mostlycloudy
    )
    /**
     * nt_partlycloudy belongs here, while daytime partlycloudy has a list of its own.
     */
    private val nightCloudyIcons = listOf(
        WeatherIconType.nt_cloudy,
        WeatherIconType.nt_partlycloudy,
        WeatherIconType.nt_mostlycloudy,
    )
    private val partlyCloudyIcons = listOf(
        WeatherIconType.partlycloudy,
    )
    private val clearNightIcons = listOf(
        WeatherIconType.nt_clear,
    )
    private val unknownIcons = listOf(
        WeatherIconType.unknown
    )

    /**
     * No icon appears in two lists, so at most one constant's iconTypeList contains a given icon,
     * and a search by icon returns at most one group.
     */
    enum class WeatherBgGroup(val iconTypeList: List<WeatherIconType>) {
        clear(clearIcons),
        clearnight(clearNightIcons),
        cloudy(cloudyIcons),
        partly_cloudy(partlyCloudyIcons),
        nt_cloudy(nightCloudyIcons),
        fog(fogIcons),
        rain(rainIcons),
        snow(snowIcons),
        snowchances(wintryMixIcons),
        sunny(sunnyIcons),
        sunset(unknownIcons),
        thunderstorm(thunderstormIcons),
        unknown(nightSunnyIcons)
    }
}
