/*
 * Provides a SevereWeatherAlertsViewModel as a no-argument function, so creation waits until first
 * use. Each call resolves it through Koin against the activity's ViewModelStore and Koin scope.
 */
package com.torneren.android.app.feature_severe_weather

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.viewmodel.resolveViewModel

class SevereWeatherAlertsActivitySpecialInlinedViewModelDefaultClosure(
    private val activity: ComponentActivity,
    private val qualifier: Qualifier?,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: (() -> ParametersHolder)?
) : () -> SevereWeatherAlertsViewModel {
    override operator fun invoke(): SevereWeatherAlertsViewModel {
        val store = activity.viewModelStore
        // A null producer falls back to the activity's default creation extras.
        val extras = extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
        val scope = activity.getKoinScope()
        // Going through the activity's store returns an instance already held there rather than
        // building a new one.
        return resolveViewModel(
            SevereWeatherAlertsViewModel::class,
            store,
            extras = extras,
            qualifier = qualifier,
            scope = scope,
            parameters = parameters
        )
    }
}
