/*
 * Holds one extended weather carousel entry. Every field is a nullable string, so values such as
 * high and low stay unparsed text.
 */
package com.elnefen.magnumapi.network.entities.feed

import com.elnefen.magnumapi.network.model.ApiMappable
import com.elnefen.magnumapi.network.model.Mappable

data class WeatherExtendedCarouselExtendedItemResponse(
    @Mappable val day: String?,
    @Mappable val date: String?,
    @Mappable val icon: String?,
    @Mappable val sky: String?,
    @Mappable val high: String?,
    @Mappable val low: String?,
    @Mappable val chance_precip: String?
) : ApiMappable {
    /**
     * postMap is empty, so nothing is adjusted after mapping.
     */
    override fun postMap() {
    }
}
