/*
 * Supplies the activity's PermissionInfoDataStore on demand by asking the Koin scope of the given
 * component for it.
 */
package com.torneren.android.feature_df_onboarding.ui

import android.content.ComponentCallbacks

import com.torneren.android.app.application.permissions.PermissionInfoDataStore

import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

// Lazily resolves the PermissionInfoDataStore from the Koin scope of the given component
class OnboardingConversationActivitySpecialInlinedInjectDefaultClosure(
    private val thisInject: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> PermissionInfoDataStore {

    /**
     * Each call performs a new lookup; the activity's SYNCHRONIZED lazy delegate makes it run
     * once. With a null qualifier and null parameters, the unqualified definition is requested.
     */
    override fun invoke(): PermissionInfoDataStore {
        return thisInject.getKoinScope().get(PermissionInfoDataStore::class, qualifier, parameters)
    }
}
