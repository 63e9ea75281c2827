/*
 * Each call builds one new object for the Koin definition whose id it was given, and it takes its
 * dependencies from the calling scope at that moment. Any id other than 0, 1 or 2 builds the
 * alerts view model.
 */
package net.sydalor.android.di2

import com.torneren.android.app.utils.CoroutineDispatcherProvider
import com.torneren.android.app.utils.location.IActiveZipTracker
import com.torneren.android.feature_author_details.domain.GetAuthorDetails
import com.torneren.android.feature_author_details.presentation.AuthorDetailViewModel
import com.torneren.android.feature_weather_alerts.data.WeatherAlertsMapper
import com.torneren.android.feature_weather_alerts.domain.GetWeatherAlerts
import com.torneren.android.feature_weather_alerts.presentation.AlertsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition bodies registered by ModuleDispatcher (0: the author screen's view model;
 * 1-3: the alerts screen's mapper, use case and view model), picked by [id].
 */
class FeatureDefinitions(val id: Int) : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, params: ParametersHolder): Any = when (id) {
        0 -> AuthorDetailViewModel(scope.get<CoroutineDispatcherProvider>(), scope.get<GetAuthorDetails>())
        1 -> WeatherAlertsMapper()
        // The untyped get() takes its type from the first parameter of GetWeatherAlerts. The
        // mapper resolves to whichever WeatherAlertsMapper the scope holds, such as the one
        // definition 1 builds.
        2 -> GetWeatherAlerts(scope.get(), scope.get<WeatherAlertsMapper>())
        else -> AlertsViewModel(scope.get<CoroutineDispatcherProvider>(), scope.get<GetWeatherAlerts>(), scope.get<IActiveZipTracker>())
    }
}
