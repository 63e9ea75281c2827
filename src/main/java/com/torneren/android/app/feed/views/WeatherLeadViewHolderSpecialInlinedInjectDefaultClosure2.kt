/*
 * A callable that retrieves an AppConfigManager from Koin every time it runs, using the captured
 * component, qualifier and parameter definition without caching.
 */
package com.torneren.android.app.feed.views

import com.torneren.android.app.application.appconfig.AppConfigManager
import net.sydalor.android.brazecall.UtilityHelpers
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class WeatherLeadViewHolderSpecialInlinedInjectDefaultClosure2(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val function: ParametersDefinition?
) : () -> AppConfigManager {

    override fun invoke(): AppConfigManager {
        // A KoinScopeComponent resolves within its own scope; every other component resolves
        // against the root scope from UtilityHelpers.
        return when (component) {
            is KoinScopeComponent -> component.scope.get(qualifier, function)
            else -> UtilityHelpers.getRootScope(component).get<AppConfigManager>(qualifier, function)
        }
    }
}
