/*
 * Looks up a WeatherDrawableResolver through Koin on each invocation, forwarding the optional
 * qualifier and parameter definition held since construction.
 */
package com.torneren.android.app.feed.views

import com.torneren.android.app.utils.WeatherDrawableResolver
import net.sydalor.android.brazecall.UtilityHelpers
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class WeatherLeadViewHolderSpecialInlinedInjectDefaultClosure3(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val function: ParametersDefinition?
) : () -> WeatherDrawableResolver {

    override fun invoke(): WeatherDrawableResolver {
        // The component's own scope is used when it is a KoinScopeComponent; otherwise the lookup
        // goes to the root scope provided by UtilityHelpers.
        return when (component) {
            is KoinScopeComponent -> component.scope.get(qualifier, function)
            else -> UtilityHelpers.getRootScope(component).get<WeatherDrawableResolver>(qualifier, function)
        }
    }
}
