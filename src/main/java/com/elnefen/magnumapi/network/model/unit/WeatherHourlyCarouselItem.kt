/*
 * Describes one hour in the hourly carousel. Every field is required and non-null, and it is
 * Java-serializable.
 */
package com.elnefen.magnumapi.network.model.unit

import com.elnefen.magnumapi.network.model.type.WeatherIconType

import java.io.Serializable

data class WeatherHourlyCarouselItem(
        val time: String,
        val temperature: Int,
        val icon: WeatherIconType,
        val sky: String,
        val feelsLike: Int,
        val chanceOfPrecipitation: Int
) : Serializable
