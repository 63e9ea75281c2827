/*
 * Fetches alerts for a zip code and turns them into the domain model: the getter supplies raw
 * data, its result becomes an Either, and the mapper runs only on the success side.
 */
package com.torneren.android.feature_weather_alerts.domain

import com.elnefen.android.hub.Either
import com.elnefen.android.hub.map
import com.elnefen.magnumapi.network.WeatherDataGetter
import com.elnefen.magnumapi.network.convertToHubResult
import com.elnefen.magnumapi.network.exception.ApiParseException
import com.torneren.android.feature_weather_alerts.data.WeatherAlertsMapper
import com.torneren.android.feature_weather_alerts.domain.models.WeatherAlertsForLocation

class GetWeatherAlerts(
    private val weatherDataGetter: WeatherDataGetter,
    private val weatherAlertsMapper: WeatherAlertsMapper,
) {
    suspend fun execute(zipcode: String): Either<Throwable, WeatherAlertsForLocation> {
        // A null result means the raw data was invalid: it becomes a parse failure.
        val remote = weatherDataGetter.getAlerts(zipcode) ?: return Either.Left(ApiParseException("Invalid alerts data"))
        // A Left from the conversion passes through unchanged; only a Right is mapped into
        // WeatherAlertsForLocation.
        return remote.convertToHubResult().map(weatherAlertsMapper::map)
    }
}
