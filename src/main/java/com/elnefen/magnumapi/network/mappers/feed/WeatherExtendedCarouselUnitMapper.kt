/*
 * Builds the extended carousel unit from the full weather body given to the constructor; the
 * response passed to map is never read. The daily list feeds two item mappers, one given only the
 * days and one also given the long time zone name, and their results fill the unit's two lists.
 */
package com.elnefen.magnumapi.network.mappers.feed

import com.elnefen.magnumapi.network.dewy.FullWeather
import com.elnefen.magnumapi.network.entities.feed.WeatherExtendedCarouselUnitResponse
import com.elnefen.magnumapi.network.mappers.BaseMapper
import com.elnefen.magnumapi.network.model.unit.WeatherExtendedCarouselExtendedItem
import com.elnefen.magnumapi.network.model.unit.WeatherExtendedCarouselTextDayPartItem
import com.elnefen.magnumapi.network.model.unit.WeatherExtendedCarouselUnit

class WeatherExtendedCarouselUnitMapper constructor(
    private val fullWeather: FullWeather.BodyResponse
) : BaseMapper<WeatherExtendedCarouselUnitResponse, WeatherExtendedCarouselUnit> {

    override fun map(source: WeatherExtendedCarouselUnitResponse) =
        WeatherExtendedCarouselUnit(
            WeatherExtendedCarouselTextItemsMapper()
                .map(fullWeather.daily),
            WeatherExtendedCarouselExtendedItemsMapper(fullWeather.tz_long)
                .map(fullWeather.daily)
        )
}
