/*
 * Lazily resolves an ILocationDisclaimerManager: each invoke looks it up in the Koin scope of the
 * given component, forwarding the optional qualifier and parameters factory.
 */
package com.torneren.android.app.application

import android.content.ComponentCallbacks
import com.torneren.android.app.utils.location.ILocationDisclaimerManager
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class ApplicationSpecialInlinedInjectDefaultClosure5(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> ILocationDisclaimerManager {
    /**
     * No caching here; instance sharing depends on the Koin definition.
     */
    override fun invoke(): ILocationDisclaimerManager =
        callbacks.getKoinScope().get(ILocationDisclaimerManager::class, qualifier, parameters)
}
