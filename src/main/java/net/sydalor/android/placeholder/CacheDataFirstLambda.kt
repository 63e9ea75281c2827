/*
 * Suspends until the settings cache's data flow emits, then returns that first value.
 */
package net.sydalor.android.placeholder

import com.google.firebase.sessions.settings.SettingsCacheImpl
import kotlinx.coroutines.flow.first

suspend fun cacheDataFirstLambda(settingsCache: SettingsCacheImpl) =
    settingsCache.c.data.first()
