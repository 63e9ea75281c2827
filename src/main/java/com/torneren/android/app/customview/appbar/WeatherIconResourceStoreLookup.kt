/*
 * Invoking this object fetches a WeatherIconResourceStore from Koin, so it can be passed as a
 * provider function. Each call runs a new lookup with the stored qualifier and parameters.
 */
package com.torneren.android.app.customview.appbar

import com.torneren.android.app.utils.WeatherIconResourceStore
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class WeatherIconResourceStoreLookup(val component: KoinComponent, val qualifier: Qualifier?, val parameters: (() -> ParametersHolder)? ) : () -> WeatherIconResourceStore {
    override fun invoke() : WeatherIconResourceStore {
        val component = this.component
        val qualifier = this.qualifier
        val parameters = this.parameters
        // A scoped component resolves through its own scope. Any other component goes to the
        // container returned by getKoin().
        val koin = component as? KoinScopeComponent
        return if (koin != null) {
            val scop = koin.scope
            scop.get<WeatherIconResourceStore>(qualifier, parameters)
        } else {
            val koin = component.getKoin()
            koin.get<WeatherIconResourceStore>(qualifier, parameters)
        }
    }
}
