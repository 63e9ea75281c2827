/*
 * Wraps the list of text items for one tab, where a null list is kept distinct from an empty one.
 */
package com.elnefen.magnumapi.network.entities.feed

import com.elnefen.magnumapi.network.model.ApiMappable
import com.elnefen.magnumapi.network.model.Mappable

data class WeatherExtendedCarouselTextTabResponse(
    @Mappable val days: List<WeatherExtendedCarouselTextItemResponse>?
) : ApiMappable {
    override fun postMap() {
    }
}
