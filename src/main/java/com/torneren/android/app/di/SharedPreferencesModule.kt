/*
 * Provides the app's private SharedPreferences file by name and pulls in preferencesModule through
 * includes, so loading this module also loads that one.
 */
package com.torneren.android.app.di

import android.content.Context
import android.content.SharedPreferences
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

val sharedPreferencesModule = module {
    includes(preferencesModule)
    single<SharedPreferences> {
        androidContext().getSharedPreferences("com.torneren.app_preference", Context.MODE_PRIVATE)
    }
}
