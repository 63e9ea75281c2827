/*
 * Resolves an INavigator from Koin whenever it is invoked, forwarding the optional qualifier and
 * parameter definition it was built with.
 */
package com.torneren.android.app.feed.views

import com.torneren.android.app.utils.INavigator
import net.sydalor.android.brazecall.UtilityHelpers
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class WeatherHomeViewHolderSpecialInlinedInjectDefaultClosure3(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val function: ParametersDefinition?
) : () -> INavigator {

    override fun invoke(): INavigator {
        // A KoinScopeComponent is asked through its own scope; other components fall back to the
        // root scope supplied by UtilityHelpers.
        return when (component) {
            is KoinScopeComponent -> component.scope.get(qualifier, function)
            else -> UtilityHelpers.getRootScope(component).get<INavigator>(qualifier, function)
        }
    }
}
