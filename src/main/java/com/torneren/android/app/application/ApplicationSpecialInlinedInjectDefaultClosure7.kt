/*
 * Function object that resolves BrazeAnalytics from the Koin scope of the wrapped component each
 * time it is invoked, not when constructed, forwarding the qualifier and parameters factory.
 */
package com.torneren.android.app.application

import android.content.ComponentCallbacks
import com.torneren.android.app.ads_analytics.BrazeAnalytics
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class ApplicationSpecialInlinedInjectDefaultClosure7(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> BrazeAnalytics {
    override fun invoke(): BrazeAnalytics =
        callbacks.getKoinScope().get(BrazeAnalytics::class, qualifier, parameters)
}
