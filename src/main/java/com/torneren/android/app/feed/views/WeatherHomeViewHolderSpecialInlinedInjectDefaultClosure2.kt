/*
 * Each call looks up a WeatherDrawableResolver through Koin, using the captured component,
 * qualifier and parameter definition; nothing is cached between calls.
 */
package com.torneren.android.app.feed.views

import com.torneren.android.app.utils.WeatherDrawableResolver
import net.sydalor.android.brazecall.UtilityHelpers
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class WeatherHomeViewHolderSpecialInlinedInjectDefaultClosure2(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val function: ParametersDefinition?
) : () -> WeatherDrawableResolver {

    override fun invoke(): WeatherDrawableResolver {
        // The lookup scope depends on the component type: its own scope if it is a
        // KoinScopeComponent, otherwise the root scope.
        return when (component) {
            is KoinScopeComponent -> component.scope.get(qualifier, function)
            else -> UtilityHelpers.getRootScope(component).get<WeatherDrawableResolver>(qualifier, function)
        }
    }
}
