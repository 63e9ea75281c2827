package com.torneren.android.feature_df_onboarding.di

import com.torneren.android.app.utils.DeviceIdProvider
import com.torneren.android.feature_df_onboarding.presentation.ChatManagerProvider
import com.torneren.android.feature_df_onboarding.presentation.OnboardingConversationViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module

/**
 * The onboarding conversation's definitions: one chat manager provider for the app (the pending
 * launch manager and the screen share its current chat) and the screen's view model.
 */
val onboardingModule = module {
    single { ChatManagerProvider(get<DeviceIdProvider>().getDeviceId(androidContext()), get(), get(), get()) }
    viewModel { OnboardingConversationViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get()) }
}
