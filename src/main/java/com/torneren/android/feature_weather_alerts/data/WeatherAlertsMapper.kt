package com.torneren.android.feature_weather_alerts.data

import com.elnefen.android.hub.makeSafe
import com.elnefen.magnumapi.network.model.data.AlertsData
import com.torneren.android.feature_weather_alerts.domain.models.WeatherAlert
import com.torneren.android.feature_weather_alerts.domain.models.WeatherAlertsForLocation

/**
 * Mapper class responsible for mapping API model [AlertsData] to domain model [WeatherAlertsForLocation]
 */
class WeatherAlertsMapper {
    /**
     * Maps [AlertsData] to [WeatherAlertsForLocation]
     * @param source Instance of [AlertsData] containing response from Alerts endpoint
     * @return [WeatherAlertsForLocation]
     */
    fun map(source: AlertsData) = WeatherAlertsForLocation(
        listOfNotNull(source.city, source.state).joinToString(", "),
        makeSafe(source.alerts).map {
            // Fields are passed through unchanged, so times stay in the API's UTC string form.
            // Null city or state is dropped, giving just the other name or an empty location name.
            WeatherAlert(it.type, it.text, it.start_time_utc, it.end_time_utc)
        })
}
