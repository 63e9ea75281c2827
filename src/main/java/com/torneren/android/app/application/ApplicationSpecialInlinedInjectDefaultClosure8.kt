/*
 * Defers fetching GetApiState until invoked, then asks the component's Koin scope for it with the
 * stored qualifier and parameters; Koin throws if no matching definition exists.
 */
package com.torneren.android.app.application

import android.content.ComponentCallbacks
import com.torneren.android.app.data.GetApiState
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class ApplicationSpecialInlinedInjectDefaultClosure8(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> GetApiState {
    override fun invoke(): GetApiState =
        callbacks.getKoinScope().get(GetApiState::class, qualifier, parameters)
}
