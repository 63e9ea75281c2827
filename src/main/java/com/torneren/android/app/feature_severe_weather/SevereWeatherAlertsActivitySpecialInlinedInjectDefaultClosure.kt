/*
 * Provides a SevereWeatherStore as a no-argument function, so a lookup can be deferred until first
 * use, such as a lazy initializer, and resolved from the Koin scope of the given
 * ComponentCallbacks.
 */
package com.torneren.android.app.feature_severe_weather

import android.content.ComponentCallbacks
import com.torneren.android.app.application.SevereWeatherStore
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class SevereWeatherAlertsActivitySpecialInlinedInjectDefaultClosure(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> SevereWeatherStore {
    override operator fun invoke(): SevereWeatherStore {
        // A new lookup runs on every call, and Koin throws if no matching definition is
        // registered.
        return callbacks.getKoinScope().get(SevereWeatherStore::class, qualifier, parameters)
    }
}
