package com.elnefen.magnumapi.network

import com.google.gson.JsonObject
import com.elnefen.magnumapi.network.dewy.FullWeather
import com.elnefen.magnumapi.network.dewy.SimpleWeather
import com.elnefen.magnumapi.network.model.data.AlertsData

/**
 * Weather lookups keyed by ZIP code; results are nullable, so callers must handle null as well as
 * Failure.
 */
interface WeatherDataGetter {
    /**
     * Unlike full and simple, this has no doc here; like them, it may return null instead of an
     * ApiResult.
     */
    suspend fun getAlerts(zipcode: String): ApiResult<AlertsData>?

    /**
     * Queries the API server for 3-day weather forecast data for the ZIP code that
     * is passed in as a parameter.
     *
     * @param zipcode Used to determine the location.
     * @return An ApiResult containing a FullWeather.Response if the call succeeded, null if
     * any raw data was invalid, or an ApiException in case of an error.
     */
    suspend fun full(zipcode: String): ApiResult<FullWeather.Response>?

    suspend fun fullRaw(zipcode: String): JsonObject?

    /**
     * Queries the API server for simple, current weather data for the ZIP code that
     * is passed in as a parameter.
     *
     * @param zipcode Used to determine the location.
     * @return An ApiResult containing a SimpleWeather if the call succeeded, null if
     * any raw data was invalid, or an ApiException in case of an error.
     */
    suspend fun simple(zipcode: String): ApiResult<SimpleWeather>?

    suspend fun simpleRaw(zipcode: String): JsonObject?

    /**
     * Allows caller to configure the API mode used by methods like simple(), full(), etc.
     */
    fun setApiMode(apiMode: String)
}
