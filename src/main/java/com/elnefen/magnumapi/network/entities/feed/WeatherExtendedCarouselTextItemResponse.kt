/*
 * Holds one text entry of the extended carousel, with day and night descriptions kept as separate
 * nullable strings.
 */
package com.elnefen.magnumapi.network.entities.feed

import com.elnefen.magnumapi.network.model.ApiMappable
import com.elnefen.magnumapi.network.model.Mappable

data class WeatherExtendedCarouselTextItemResponse(
    @Mappable val desc_day: String?,
    @Mappable val desc_night: String?,
    @Mappable val day: String?
) : ApiMappable {
    override fun postMap() {
    }
}
