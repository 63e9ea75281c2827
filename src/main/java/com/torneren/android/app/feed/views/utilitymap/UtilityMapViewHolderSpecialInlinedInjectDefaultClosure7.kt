package com.torneren.android.app.feed.views.utilitymap

import com.torneren.android.app.utils.HTVMapsInitializer
import net.sydalor.android.brazecall.UtilityHelpers
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

// Resolves the dependency from the component's own scope, or from the root scope otherwise
class UtilityMapViewHolderSpecialInlinedInjectDefaultClosure7(
    component: KoinComponent,
    qualifier: Qualifier?,
    parameters: ParametersDefinition?
) : Function0<HTVMapsInitializer> {
    private val component = component
    private val qualifier = qualifier
    private val parameters = parameters

    /**
     * Each call resolves again from the scope rather than caching, so the result follows whatever
     * the scope's definition returns.
     */
    override fun invoke(): HTVMapsInitializer {
        // A scope component uses its own scope, so scoped definitions are found; any other
        // component falls back to the root scope here.
        val scope =
            if (component is KoinScopeComponent) component.scope else UtilityHelpers.getRootScope(
                component
            )
        val instance: HTVMapsInitializer =
            scope.get(HTVMapsInitializer::class, qualifier, parameters)
        return instance
    }
}
