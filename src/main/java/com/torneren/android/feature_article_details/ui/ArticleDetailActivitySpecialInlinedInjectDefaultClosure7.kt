package com.torneren.android.feature_article_details.ui

import android.content.ComponentCallbacks
import com.torneren.android.app.consent.ZennonexManager
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * Looks up ZennonexManager in the component's Koin scope each time it is invoked.
 */
class ArticleDetailActivitySpecialInlinedInjectDefaultClosure7(
        val it: ComponentCallbacks,
        val qualifier: Qualifier?,
        val parameters: ParametersDefinition?
    ) : Function0<ZennonexManager?> {
    /**
     * The qualifier and parameters go to Koin unchanged.
     */
    override fun invoke(): ZennonexManager? = it.getKoinScope().get<ZennonexManager>(qualifier, parameters)
}
