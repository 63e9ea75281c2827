/*
 * Response model for the home weather feed unit. It is a FeedUnit that also implements ApiMappable
 * and WeatherConsumer. Every constructor field is nullable and has a default. Nine fields carry
 * @Mappable; radar_url, feature and closings do not.
 */
package com.elnefen.magnumapi.network.entities.feed

import com.elnefen.magnumapi.network.model.ApiMappable
import com.elnefen.magnumapi.network.model.Mappable
import com.elnefen.magnumapi.network.model.WeatherConsumer
import com.elnefen.magnumapi.network.model.content.support.MediaStub
import com.elnefen.magnumapi.network.model.unit.FeedUnit

/**
 * closings defaults to 0 but can still be null.
 */
data class WeatherHomeUnitResponse(
    @Mappable val alerts: String? = null,
    @Mappable val city: String? = null,
    @Mappable val state: String? = null,
    @Mappable val zip: String? = null,
    @Mappable val temp: String? = null,
    @Mappable val icon: String? = null,
    @Mappable val feels_like: String? = null,
    @Mappable val conditions: String? = null,
    @Mappable val chance_precip: String? = null,
    val radar_url: String? = null,
    val feature: MediaStub? = null,
    val closings: Int? = 0
) : FeedUnit(), ApiMappable, WeatherConsumer {
    /**
     * Both flags are true, so this unit asks for simple and full weather data.
     */
    override val needsSimpleWeatherData: Boolean = true
    override val needsFullWeatherData: Boolean = true
    /**
     * This postMap override is empty, so nothing runs after mapping.
     */
    override fun postMap() {}
}
