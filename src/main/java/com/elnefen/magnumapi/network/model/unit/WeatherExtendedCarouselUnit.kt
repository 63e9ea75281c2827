/*
 * Feed unit typed weather_extended_carousel that pairs day-part text descriptions with per-day
 * forecast items in two tabs.
 */
package com.elnefen.magnumapi.network.model.unit

import com.elnefen.magnumapi.network.model.type.UnitType

data class WeatherExtendedCarouselUnit(
    val textTab: List<WeatherExtendedCarouselTextDayPartItem>,
    val extendedTab: List<WeatherExtendedCarouselExtendedItem>
) : FeedUnit(UnitType.weather_extended_carousel)
