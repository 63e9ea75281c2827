/*
 * One outlook slot for a day part, holding temperature, icon and precipitation chance; these
 * default to zero and unknown.
 */
package com.elnefen.magnumapi.network.model.unit

import com.elnefen.magnumapi.network.model.type.WeatherIconType
import java.io.Serializable

data class MiniOutlookItem(
    val dayPart: WeatherDayPart,
    val temp: Int = 0,
    val icon: WeatherIconType = WeatherIconType.unknown,
    val chancePrecip: Int = 0,
) :Serializable
