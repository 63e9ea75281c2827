/*
 * Resolves ShareContent lazily from the Koin scope linked to the wrapped component whenever this
 * function is invoked.
 */
package com.torneren.android.feature_article_details.ui

import android.content.ComponentCallbacks
import com.torneren.android.app.domain.ShareContent
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class ArticleDetailActivitySpecialInlinedInjectDefaultClosure4(
        val it: ComponentCallbacks,
        val qualifier: Qualifier?,
        val parameters: ParametersDefinition?
    ) : Function0<ShareContent?> {
    /**
     * Qualifier and parameters captured at construction are forwarded unchanged to get.
     */
    override fun invoke(): ShareContent? =
            it.getKoinScope().get<ShareContent>(qualifier, parameters)
}
