/*
 * Creates or reuses the ArticleDetailViewModel for an activity through Koin, storing it in the
 * activity's ViewModelStore so the same instance is returned while that store lives.
 */
package com.torneren.android.feature_article_details.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras
import com.torneren.android.feature_article_details.presentation.ArticleDetailViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.viewmodel.resolveViewModel

class ArticleDetailActivitySpecialInlinedViewModelDefaultClosure(
        val it: ComponentActivity,
        val qualifier: Qualifier?,
        val extrasProvider: (() -> CreationExtras?)?,
        val parameters: ParametersDefinition?
    ) : Function0<ArticleDetailViewModel> {
    /**
     * resolveViewModel belongs to Koin's internal API, so its use has to be opted into.
     */
    @OptIn(KoinInternalApi::class)
    override fun invoke(): ArticleDetailViewModel {
        // Fall back to the activity's default extras when none are provided
        val extras = extrasProvider?.invoke() ?: it.defaultViewModelCreationExtras
        // The activity's Koin scope supplies the view model's dependencies; a null qualifier
        // selects the unqualified definition.
        return resolveViewModel(
                ArticleDetailViewModel::class, it.viewModelStore, extras = extras, qualifier = qualifier,
                scope = it.getKoinScope(), parameters = parameters
        )
    }
}
