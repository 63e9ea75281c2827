/*
 * Resolves ApiModePreferences from the wrapped component's Koin scope on every invoke, passing the
 * optional qualifier and parameters factory; a null qualifier selects the unqualified definition.
 */
package com.torneren.android.app.application

import android.content.ComponentCallbacks
import com.torneren.android.app.utils.preferences.ApiModePreferences
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class ApplicationSpecialInlinedInjectDefaultClosure9(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> ApiModePreferences {
    override fun invoke(): ApiModePreferences =
        callbacks.getKoinScope().get(ApiModePreferences::class, qualifier, parameters)
}
