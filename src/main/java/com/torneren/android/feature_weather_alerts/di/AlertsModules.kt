/*
 * Registers the alerts feature with Koin: one shared mapper, one shared use case built from two
 * resolved dependencies, and a view model whose three constructor arguments are resolved by type.
 */
package com.torneren.android.feature_weather_alerts.di

import com.torneren.android.feature_weather_alerts.data.WeatherAlertsMapper
import com.torneren.android.feature_weather_alerts.domain.GetWeatherAlerts
import com.torneren.android.feature_weather_alerts.presentation.AlertsViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val alertsModule = module {
    single { WeatherAlertsMapper() }
    single { GetWeatherAlerts(get(), get()) }

    viewModel { AlertsViewModel(get(), get(), get()) }
}
