/*
 * Invoking this object fetches a WeatherDrawableResolver from Koin, so it can stand in for a
 * provider function. Each call runs a new lookup using the stored qualifier and parameters.
 */
package com.torneren.android.app.customview.appbar

import com.torneren.android.app.utils.WeatherDrawableResolver
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class WeatherDrawableResolverLookup(
    val component: KoinComponent,
    val qualifier: Qualifier?,
    val parameters: (() -> ParametersHolder)? ) : () -> WeatherDrawableResolver {
    override fun invoke() : WeatherDrawableResolver {
        val component = this.component
        val qualifier = this.qualifier
        val parameters = this.parameters
        // A KoinScopeComponent resolves through its own scope. Every other component uses the
        // container from getKoin(), with the same arguments.
        val koin = component as? KoinScopeComponent
        return if (koin != null) {
            val scop = koin.scope
            scop.get<WeatherDrawableResolver>(qualifier, parameters)
        } else {
            val koin = component.getKoin()
            koin.get<WeatherDrawableResolver>(qualifier, parameters)
        }
    }
}
