/*
 * A function object that fetches an AppConfigManager from Koin on each invocation, passing the
 * stored qualifier and parameter definition; it keeps no instance itself.
 */
package com.torneren.android.app.feed.views

import com.torneren.android.app.application.appconfig.AppConfigManager
import net.sydalor.android.brazecall.UtilityHelpers
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class WeatherHomeViewHolderSpecialInlinedInjectDefaultClosure(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val function: ParametersDefinition?
) : () -> AppConfigManager {

    override fun invoke(): AppConfigManager {
        // A scoped component resolves from its own scope; any other component goes to the root
        // scope returned by UtilityHelpers.
        return when (component) {
            is KoinScopeComponent -> component.scope.get(qualifier, function)
            else -> UtilityHelpers.getRootScope(component).get<AppConfigManager>(qualifier, function)
        }
    }
}
