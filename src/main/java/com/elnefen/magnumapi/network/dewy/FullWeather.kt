/*
 * Describes one weather response as nested data classes. Response wraps a BodyResponse holding
 * location fields, one current reading, daily and hourly forecast lists, record temperatures and
 * an alert count. The only logic is sunrise and sunset, which read the first daily entry.
 */
package com.elnefen.magnumapi.network.dewy

import com.elnefen.magnumapi.network.model.type.WeatherIconType

interface FullWeather {

    data class Response(
        val data: BodyResponse
    )

    data class BodyResponse(
        val city: String,
        val state: String,
        val zip: String,
        val tz: String,
        val tz_long: String,
        val current: CurrentResponse,
        val daily: List<DailyResponse>,
        val hourly: List<HourlyResponse>,
        val historical: HistoricalResponse,
        val alerts_count: Int
    ) {

        /**
         * Read from daily[0]. An empty daily list gives an empty string instead of an index
         * exception, so callers must treat "" as missing.
         */
        val sunrise: String
            get() = daily.getOrNull(0)?.sunrise ?: ""

        /**
         * Follows the same rule as sunrise, also from daily[0].
         */
        val sunset: String
            get() = daily.getOrNull(0)?.sunset ?: ""

    }

    /**
     * Only icon_name and sky have defaults, so they may be left out when constructing.
     * when_will_it_rain is the only nullable field.
     */
    data class CurrentResponse(
        val feels_like_f: Int,
        val heat_index_f: Int,
        val icon_name: WeatherIconType = WeatherIconType.unknown,
        val rel_humidity: Int,
        val sky: String = "",
        val temp_f: Int,
        val wind_chill_f: Int,
        val wind_dir_card: String,
        val wind_speed_mph: Int,
        val temperature_max_since_7am: Int,
        val when_will_it_rain: String?
    )

    /**
     * Unlike CurrentResponse, icon names here are plain strings rather than WeatherIconType.
     */
    data class DailyResponse(
        val date_display: String,
        val day: String,
        val day_offset: Int,
        val desc_day: String,
        val desc_night: String,
        val high_f: Int,
        val icon_name: String,
        val icon_name_day: String,
        val icon_name_night: String,
        val low_f: Int,
        val precip_chance: Int,
        val precip_chance_day: Int,
        val precip_chance_night: Int,
        val sky_text: String,
        val sky_text_day: String,
        val sky_text_night: String,
        val sunrise: String,
        val sunset: String,
        val thunder_index: Int,
        val thunder_index_day: Int,
        val thunder_index_night: Int,
        val uv_index: Int,
        val wind_dir_card: String,
        val wind_speed_mph: Int
    )

    /**
     * visibility is the only non-integer number; icon_name is again a plain string.
     */
    data class HourlyResponse(
        val feels_like_f: Int,
        val heat_index_f: Int,
        val hour_display: String,
        val temp_f: Int,
        val icon_name: String,
        val precip_chance: Int,
        val severity: Int,
        val sky_long: String,
        val sky_medium: String,
        val uv_index: Int,
        val visibility: Float,
        val wind_gust: Int
    )

    data class HistoricalResponse(
        val record_high_f: Int,
        val record_low_f: Int
    )

}
