package com.torneren.android.app.feed.views.utilitymap

import net.sydalor.android.brazecall.UtilityHelpers
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

// Resolves the dependency from the component's own scope, or from the root scope otherwise
class UtilityMapViewHolderSpecialInlinedInjectDefaultClosure4(
    component: KoinComponent,
    qualifier: Qualifier?,
    parameters: ParametersDefinition?
) : Function0<GetViciniConfig> {
    private val component = component
    private val qualifier = qualifier
    private val parameters = parameters

    /**
     * Each call resolves again from the scope rather than caching, so the result follows the
     * scope's definition.
     */
    override fun invoke(): GetViciniConfig {
        // A scope component uses its own scope, so scoped definitions are found; any other
        // component falls back to the root scope.
        val scope =
            if (component is KoinScopeComponent) component.scope else UtilityHelpers.getRootScope(
                component
            )
        val instance: GetViciniConfig =
            scope.get(GetViciniConfig::class, qualifier, parameters)
        return instance
    }
}
