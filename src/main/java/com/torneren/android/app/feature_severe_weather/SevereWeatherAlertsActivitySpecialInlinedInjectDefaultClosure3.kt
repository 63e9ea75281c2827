/*
 * Provides a TwcAlertManager as a no-argument function, so resolution from the ComponentCallbacks'
 * Koin scope happens only when invoked, with the optional qualifier and parameters.
 */
package com.torneren.android.app.feature_severe_weather

import android.content.ComponentCallbacks
import com.torneren.android.app.utils.TwcAlertManager
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class SevereWeatherAlertsActivitySpecialInlinedInjectDefaultClosure3(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> TwcAlertManager {
    override operator fun invoke(): TwcAlertManager {
        // Each call resolves afresh, and Koin throws when no definition matches the class and
        // qualifier.
        return callbacks.getKoinScope().get(TwcAlertManager::class, qualifier, parameters)
    }
}
