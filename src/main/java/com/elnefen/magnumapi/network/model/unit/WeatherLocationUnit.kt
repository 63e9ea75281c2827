/*
 * Feed unit carrying an optional city and zip, both marked for mapping, which declares that it
 * needs only simple weather data.
 */
package com.elnefen.magnumapi.network.model.unit

import com.elnefen.magnumapi.network.model.ApiMappable
import com.elnefen.magnumapi.network.model.Mappable
import com.elnefen.magnumapi.network.model.WeatherConsumer

data class WeatherLocationUnit(
    @Mappable var city: String? = null,
    @Mappable var zip: String? = null

) : FeedUnit(), ApiMappable, WeatherConsumer {
    override val needsFullWeatherData: Boolean = false
    override val needsSimpleWeatherData: Boolean = true
    /**
     * Empty, so mapping adds no follow-up step for this unit.
     */
    override fun postMap() {

    }
}
