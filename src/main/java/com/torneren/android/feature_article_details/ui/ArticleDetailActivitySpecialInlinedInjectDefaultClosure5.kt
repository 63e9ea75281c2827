/*
 * Fetches the BrazeAnalytics dependency on demand from the component's Koin scope, applying the
 * qualifier and parameters it was built with.
 */
package com.torneren.android.feature_article_details.ui

import android.content.ComponentCallbacks
import com.torneren.android.app.ads_analytics.BrazeAnalytics
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class ArticleDetailActivitySpecialInlinedInjectDefaultClosure5(
        val it: ComponentCallbacks,
        val qualifier: Qualifier?,
        val parameters: ParametersDefinition?
    ) : Function0<BrazeAnalytics?> {
    /**
     * No result is held between calls; each invoke resolves again.
     */
    override fun invoke(): BrazeAnalytics? =
            it.getKoinScope().get<BrazeAnalytics>(qualifier, parameters)
}
