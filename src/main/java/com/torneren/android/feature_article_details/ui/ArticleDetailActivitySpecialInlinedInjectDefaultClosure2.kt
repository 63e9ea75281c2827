/*
 * Defers resolving the SetAutoplayVideos dependency until this function is called, using the Koin
 * scope tied to the given component.
 */
package com.torneren.android.feature_article_details.ui

import android.content.ComponentCallbacks
import com.torneren.android.feature_article_details.domain.SetAutoplayVideos
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

internal class ArticleDetailActivitySpecialInlinedInjectDefaultClosure2(
        val it: ComponentCallbacks,
        val qualifier: Qualifier?,
        val parameters: ParametersDefinition?
    ) : Function0<SetAutoplayVideos?> {
    /**
     * A null qualifier selects the unqualified definition; parameters are passed through
     * unchanged.
     */
    override fun invoke(): SetAutoplayVideos? =
            it.getKoinScope().get<SetAutoplayVideos>(qualifier, parameters)
}
