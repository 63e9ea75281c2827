/*
 * Invoking this object fetches a StationResourceResolver from Koin, so it can be passed wherever a
 * provider function is expected. Each call runs a new lookup with the stored qualifier and
 * parameters.
 */
package com.torneren.android.app.customview.appbar

import com.torneren.android.app.utils.StationResourceResolver
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class StationResourceResolverLookup(val component: KoinComponent, val qualifier: Qualifier?, val parameters: (() -> ParametersHolder)? ) : () -> StationResourceResolver {
    override fun invoke() : StationResourceResolver {
        val component = this.component
        val qualifier = this.qualifier
        val parameters = this.parameters
        // A scoped component resolves through its own scope. Any other component goes to the
        // container returned by getKoin().
        val koin = component as? KoinScopeComponent
        return if (koin != null) {
            val scop = koin.scope
            scop.get<StationResourceResolver>(qualifier, parameters)
        } else {
            val koin = component.getKoin()
            koin.get<StationResourceResolver>(qualifier, parameters)
        }
    }
}
