/*
 * Maps a list of feed units, converting each weather and hurricane response unit to its model form
 * with a dedicated mapper and passing other units through unchanged. Units with a null type are
 * removed first. SectionUnits are handled recursively: their child list is replaced in place by
 * the mapped result. A unit whose mapping throws an Exception is logged and dropped, so it does
 * not fail the rest of the list.
 */
package com.elnefen.magnumapi.network.mappers.feed

import com.elnefen.android.hub.LOG_TAG
import com.elnefen.android.hub.makeSafe
import com.elnefen.magnumapi.network.dewy.FullWeather
import com.elnefen.magnumapi.network.dewy.SimpleWeather
import com.elnefen.magnumapi.network.entities.feed.HurricaneThreatMeterUnitResponse
import com.elnefen.magnumapi.network.entities.feed.WeatherExtendedCarouselUnitResponse
import com.elnefen.magnumapi.network.entities.feed.WeatherHomeUnitResponse
import com.elnefen.magnumapi.network.entities.feed.WeatherHourlyCarouselUnitResponse
import com.elnefen.magnumapi.network.entities.feed.WeatherLeadUnitResponse
import com.elnefen.magnumapi.network.entities.feed.WeatherWeekendUnitResponse
import com.elnefen.magnumapi.network.exception.ApiException
import com.elnefen.magnumapi.network.mappers.BaseMapper
import com.elnefen.magnumapi.network.model.unit.FeedUnit
import com.elnefen.magnumapi.network.model.unit.SectionUnit

/**
 * simpleWeather is used only for lead units, while fullWeather is used for lead, weekend, hourly
 * and extended carousel units. If either is absent, the !! below throws NullPointerException, and
 * the catch turns that into a dropped unit.
 */
class FeedListMapper(
    private val simpleWeather: SimpleWeather? = null,
    private val fullWeather: FullWeather.BodyResponse? = null
) : BaseMapper<List<FeedUnit>?, List<FeedUnit>> {
    @Throws(ApiException::class)
    override fun map(source: List<FeedUnit>?): List<FeedUnit> {
        return source.makeSafe().filter { it.type != null }.mapNotNull { unit ->
            try {
                when (unit) {
                    is WeatherLeadUnitResponse -> WeatherLeadUnitMapper(
                        simpleWeather!!,
                        fullWeather!!
                    ).map(unit)

                    is WeatherHomeUnitResponse -> WeatherHomeUnitMapper().map(unit)
                    is WeatherWeekendUnitResponse -> WeatherWeekendUnitDataMapper(fullWeather!!).map(unit)
                    is WeatherHourlyCarouselUnitResponse -> WeatherHourlyCarouselUnitMapper(
                        fullWeather!!
                    ).map(unit)

                    is WeatherExtendedCarouselUnitResponse -> {
                        WeatherExtendedCarouselUnitMapper(fullWeather!!).map(unit)
                    }

                    is SectionUnit -> unit.also {
                        // The section object itself is mutated and returned, so its nested units
                        // pass through the same type filter and error handling.
                        it.units = map(unit.units)
                    }
                    is HurricaneThreatMeterUnitResponse -> HurricaneThreatMeterUnitMapper().map(unit)
                    else -> unit
                }
            } catch (e: Exception) {
                println("$LOG_TAG W: Error mapping feed unit: $unit")
                e.printStackTrace()
                return@mapNotNull null
            }
        }
    }
}
