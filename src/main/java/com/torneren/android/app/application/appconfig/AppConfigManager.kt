package com.torneren.android.app.application.appconfig

import com.elnefen.magnumapi.network.model.config.AppConfig

import kotlinx.coroutines.flow.StateFlow

/**
 * Single holder of the app config. Readers either poll appConfig or collect appConfigFlow, and
 * both always reflect the same value.
 */
interface AppConfigManager {
    /**
     * Returns the last-known config. If `null`, nothing has been loaded yet!
     */
    val appConfig: AppConfig?

    /**
     * Returns a [StateFlow] that emits the latest config. Initially `null` until first value is loaded.
     */
    val appConfigFlow: StateFlow<AppConfig?>

    /**
     * Loads the [AppConfig] from various sources: on-device storage, baked-in resources, API
     * (in that order). Blocks until the final config is loaded.
     */
    fun initialize()
}
