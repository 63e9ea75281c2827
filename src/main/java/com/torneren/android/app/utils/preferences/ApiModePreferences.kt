package com.torneren.android.app.utils.preferences

import com.torneren.android.app.data.ApiModeStore
import com.torneren.android.app.utils.isValidMagnumEnv

/**
 * Reads and writes the API mode and feature domain through the given storage, keyed by "api_mode"
 * and "url".
 */
class ApiModePreferences(private val storage: BasePreferencesStorage) : ApiModeStore {

    /**
     * Persists [buildConfigMagnumEnv] as the API mode when it is a valid Magnum environment.
     */
    fun initializeWithBuildConfig() {
        // With buildConfigMagnumEnv empty this check fails, so nothing is written and any stored
        // mode stays.
        if (buildConfigMagnumEnv.isNotBlank() && isValidMagnumEnv(buildConfigMagnumEnv)) {
            apiMode = buildConfigMagnumEnv
        }
    }

    /**
     * Returns true if the build sets a valid Magnum environment and it is the current API mode.
     */
    override val isBuildConfigured: Boolean
        get() = buildConfigMagnumEnv.isNotBlank() &&
                isValidMagnumEnv(buildConfigMagnumEnv) &&
                apiMode == buildConfigMagnumEnv

    /**
     * Falls back to "prod" when no mode has been stored yet.
     */
    override var apiMode: String
        get() = storage.getString("api_mode", "prod")
        set(value) {
            storage.saveString("api_mode", value)
        }

    /**
     * Magnum environment set by the build configuration; empty when none is set.
     */
    val buildConfigMagnumEnv: String
        get() = ""

    /**
     * The stored feature domain.
     */
    override var featureDomain: String
        get() = storage.getString("url", "")
        set(value) = storage.saveString("url", value)
}
