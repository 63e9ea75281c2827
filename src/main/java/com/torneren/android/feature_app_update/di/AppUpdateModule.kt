/*
 * Koin wiring for the update feature: one shared AppUpdatePreferencesStore, so every read and
 * write of the last request date goes through one instance, and a new use case for each injection,
 * exposed only through its interface.
 */
package com.torneren.android.feature_app_update.di

import com.torneren.android.feature_app_update.data.AppUpdatePreferencesStore
import com.torneren.android.feature_app_update.domain.CheckAppUpdate
import com.torneren.android.feature_app_update.domain.CheckAppUpdateImpl
import com.torneren.android.feature_app_update.domain.SaveUpdateRequested
import com.torneren.android.feature_app_update.domain.SaveUpdateRequestedImpl
import org.koin.core.module.Module
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.bind
import org.koin.dsl.module

val appUpdateModule: Module = module {
    singleOf(::AppUpdatePreferencesStore)
    factoryOf(::CheckAppUpdateImpl) bind CheckAppUpdate::class
    factoryOf(::SaveUpdateRequestedImpl) bind SaveUpdateRequested::class
}
