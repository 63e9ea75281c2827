/*
 * Supplies ArticleDetailSettings on demand by resolving it from the Koin scope that getKoinScope
 * gives for the wrapped component, using the stored qualifier and parameters.
 */
package com.torneren.android.feature_article_details.ui

import android.content.ComponentCallbacks
import com.torneren.android.feature_article_details.domain.ArticleDetailSettings
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class ArticleDetailActivitySpecialInlinedInjectDefaultClosure(
        val it: ComponentCallbacks,
        val qualifier: Qualifier?,
        val parameters: ParametersDefinition?
    ) : Function0<ArticleDetailSettings?> {
    /**
     * Nothing is cached here, so each invoke performs a fresh lookup.
     */
    override fun invoke(): ArticleDetailSettings? =
            it.getKoinScope().get<ArticleDetailSettings>(qualifier, parameters)
}
