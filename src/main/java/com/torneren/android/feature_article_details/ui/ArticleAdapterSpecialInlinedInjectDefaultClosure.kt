package com.torneren.android.feature_article_details.ui

import com.torneren.android.app.utils.INavigator
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * Resolves INavigator from the component's own scope when it has one, otherwise from the root scope.
 */
class ArticleAdapterSpecialInlinedInjectDefaultClosure(
        val it: KoinComponent,
        val qualifier: Qualifier?,
        val parameters: ParametersDefinition?
    ) : Function0<INavigator?> {
    /**
     * The qualifier and parameters are passed through as given; null means none.
     */
    override fun invoke(): INavigator? =
            run { if (it is KoinScopeComponent) it.scope else it.getKoin().scopeRegistry.rootScope }.get<INavigator>(
                    qualifier,
                    parameters
            )
}
