/*
 * Holds one hourly carousel entry of nullable strings and, unlike the extended-carousel types,
 * implements Serializable so instances can go through Java serialization.
 */
package com.elnefen.magnumapi.network.entities.feed

import com.elnefen.magnumapi.network.model.ApiMappable
import com.elnefen.magnumapi.network.model.Mappable
import java.io.Serializable

data class WeatherHourlyCarouselItemResponse(
    @Mappable val time: String?,
    @Mappable val temp: String?,
    @Mappable val icon: String?,
    @Mappable val sky: String?,
    @Mappable val feels_like: String?,
    @Mappable val chance_precip: String?
) : Serializable, ApiMappable {
    override fun postMap() {
    }
}
