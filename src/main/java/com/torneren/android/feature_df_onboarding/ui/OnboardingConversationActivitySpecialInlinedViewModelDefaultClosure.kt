/*
 * Supplies OnboardingConversationViewModel through Koin, keyed to the activity's ViewModelStore,
 * so the same instance is returned for as long as that store lives.
 */
package com.torneren.android.feature_df_onboarding.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

import com.torneren.android.feature_df_onboarding.presentation.OnboardingConversationViewModel

import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.viewmodel.resolveViewModel

// Lazily resolves the OnboardingConversationViewModel for the given activity
class OnboardingConversationActivitySpecialInlinedViewModelDefaultClosure(
    private val thisViewModel: ComponentActivity,
    private val qualifier: Qualifier?,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> OnboardingConversationViewModel {

    @OptIn(KoinInternalApi::class)
    override fun invoke(): OnboardingConversationViewModel {
        // Using the activity's store means a recreated activity, for example after rotation, gets
        // the existing view model back rather than a new one.
        val viewModelStore = thisViewModel.viewModelStore
        // A supplied extras producer takes precedence; when none is given, as the activity passes
        // null, the activity's default creation extras are used.
        val extras = extrasProducer?.invoke() ?: thisViewModel.defaultViewModelCreationExtras
        val koinScope = thisViewModel.getKoinScope()
        return resolveViewModel(
            vmClass = OnboardingConversationViewModel::class,
            viewModelStore = viewModelStore,
            extras = extras,
            qualifier = qualifier,
            scope = koinScope,
            parameters = parameters
        )
    }
}
