/*
 * Resolves an IDynamicResourcesManager<String> from the component's Koin scope at each invoke,
 * passing the optional qualifier and parameters factory.
 */
package com.torneren.android.app.application

import android.content.ComponentCallbacks
import com.torneren.android.app.support.IDynamicResourcesManager
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class ApplicationSpecialInlinedInjectDefaultClosure6(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> IDynamicResourcesManager<String> {
    /**
     * Lookup uses the raw class, so the String type argument is not checked.
     */
    override fun invoke(): IDynamicResourcesManager<String> =
        callbacks.getKoinScope().get(IDynamicResourcesManager::class, qualifier, parameters)
}
