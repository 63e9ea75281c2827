package com.torneren.android.feature_weather_alerts.domain.models

/**
 * Domain model representing a list of weather alerts for a given location
 * @param locationName Name of Location in format {City}, {State}
 * @param alerts List of [WeatherAlert]
 */
data class WeatherAlertsForLocation(
    val locationName: String,
    val alerts: List<WeatherAlert>
)
