/*
 * Acts as a no-argument function that looks up a ConsentUtils instance in Koin each time it is
 * invoked, using the stored qualifier and optional parameter supplier.
 */
package com.torneren.android.app.ads_analytics

import com.torneren.android.app.consent.ConsentUtils
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class AdLoaderOpenWrapAdaptiveSpecialInlinedInjectDefaultClosure3(component: KoinComponent, qualifier: Qualifier?,
    function: (() -> ParametersHolder)?
) : Function0<ConsentUtils> {
    private val component: KoinComponent
    private val qualifier: Qualifier?
    private val function: (() -> ParametersHolder)?
    override fun invoke(): ConsentUtils {
        // A KoinScopeComponent resolves from its own scope; any other component falls back to the
        // Koin root scope.
        return (if (component is KoinScopeComponent) (component as KoinScopeComponent).scope else component.getKoin().scopeRegistry.rootScope
        ).get<ConsentUtils>(ConsentUtils::class, qualifier, function)
    }

    init {
        this.component = component
        this.qualifier = qualifier
        this.function = function
    }
}
