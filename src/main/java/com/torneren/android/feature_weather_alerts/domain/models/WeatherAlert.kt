package com.torneren.android.feature_weather_alerts.domain.models

/**
 * Domain model representing a single weather alert
 * @param type Type of weather alert
 * @param text Alert description text
 * @param startTimeUtc Start time of the alert in UTC
 * @param endTimeUtc End time of the alert in UTC
 */
data class WeatherAlert(
    val type: String,
    val text: String,
    val startTimeUtc: String,
    val endTimeUtc: String,
)
