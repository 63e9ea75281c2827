/*
 * Builds the hourly carousel from the full weather body's hourly list, ignoring the response
 * passed to map. Each hour goes through WeatherHourlyCarouselItemMapper. An hour that fails with
 * ApiException is dropped, while an empty hourly list fails the whole unit.
 */
package com.elnefen.magnumapi.network.mappers.feed

import com.elnefen.android.hub.makeSafe
import com.elnefen.magnumapi.network.dewy.FullWeather
import com.elnefen.magnumapi.network.entities.feed.WeatherHourlyCarouselUnitResponse
import com.elnefen.magnumapi.network.exception.ApiException
import com.elnefen.magnumapi.network.mappers.BaseMapper
import com.elnefen.magnumapi.network.model.unit.WeatherHourlyCarouselItem
import com.elnefen.magnumapi.network.model.unit.WeatherHourlyCarouselUnit

class WeatherHourlyCarouselUnitMapper constructor(
    private val fullWeather: FullWeather.BodyResponse
) : BaseMapper<WeatherHourlyCarouselUnitResponse, WeatherHourlyCarouselUnit> {

    override fun map(source: WeatherHourlyCarouselUnitResponse): WeatherHourlyCarouselUnit {
        val hourlyItemsMapper = WeatherHourlyCarouselItemMapper()

        // If hourly is empty, takeIf yields null and the elvis throws ApiException, so callers get
        // an error instead of an empty carousel. A list whose every item fails still yields an
        // empty list, not an exception.
        return WeatherHourlyCarouselUnit(
            hours = fullWeather.hourly
                .takeIf { it.isNotEmpty() }
                ?.makeSafe()
                ?.map {
                    // mapped stays null when mapping throws, and filterNotNull below removes that
                    // hour.
                    var mapped: WeatherHourlyCarouselItem? = null
                    try {
                        mapped = hourlyItemsMapper.map(it)
                    } catch (e: ApiException) {
                        //No need to throw an exception on broken 1 hourly item
                    }
                    mapped
                }
                ?.filterNotNull()
                ?: throw ApiException("Full weather.hourly is empty")
        )
    }
}
