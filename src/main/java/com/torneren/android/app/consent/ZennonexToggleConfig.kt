/*
 * Reads the Zennonex feature flag from the current app config.
 */
package com.torneren.android.app.consent

import com.torneren.android.app.application.appconfig.AppConfigManager

class ZennonexToggleConfig(private val appConfigManager: AppConfigManager) {

    fun isToggleEnabledForZennonex(): Boolean {
        // Returns false when appConfig or the flag is null.
        return appConfigManager.appConfig?.verylocal_zennonex_enabled ?: false
    }
}
