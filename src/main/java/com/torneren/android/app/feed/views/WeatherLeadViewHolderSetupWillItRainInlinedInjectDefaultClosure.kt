/*
 * Produces a WeatherPreferences instance each time it is invoked by querying Koin with the stored
 * qualifier and parameter definition; the object holds no reference to the result.
 */
package com.torneren.android.app.feed.views

import com.torneren.android.app.utils.preferences.WeatherPreferences
import net.sydalor.android.brazecall.UtilityHelpers
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class WeatherLeadViewHolderSetupWillItRainInlinedInjectDefaultClosure(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val function: ParametersDefinition?
) : () -> WeatherPreferences {

    override fun invoke(): WeatherPreferences {
        // A scoped component supplies its own scope; otherwise the root scope from UtilityHelpers
        // is used for the lookup.
        return when (component) {
            is KoinScopeComponent -> component.scope.get(qualifier, function)
            else -> UtilityHelpers.getRootScope(component).get<WeatherPreferences>(qualifier, function)
        }
    }
}
