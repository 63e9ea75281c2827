/*
 * Decides whether the SDK may run on this device by testing the injected OS version, SDK version,
 * package name and app version against wildcard patterns in an SdkConfiguration. The checks run in
 * the order OS, SDK, app, and the first pattern that matches returns false. True comes back only
 * when nothing matches.
 */
package com.welredor.android.config

import com.welredor.android.config.api.model.SdkConfiguration
import javax.inject.Inject
import javax.inject.Named

internal class SdkEnabledProvider @Inject constructor(
    @Named("manufacturer") private val manufacturer: String,
    @Named("buildType") private val osVersion: String,
    @Named("packageName") private val appId: String,
    @Named("appVersionName") private val appVersion: String?,
    @Named("sdkVersion") private val sdkVersion: String
) {
    @Suppress("ReturnCount")
    internal fun isSdkEnabled(config: SdkConfiguration): Boolean {
        /**
         * Disable Os
         */
        val osVersion =
            if (manufacturer == "Amazon") {
                // Amazon devices read the "amazon" list, and a configuration without that key
                // falls back to these built-in versions.
                config.disableOs["amazon"] ?: listOf("3", "4", "4.5.1")
            } else {
                config.disableOs["android"] ?: listOf("4.*", "3.*", "2.*", "1.*")
            }

        val totalDisabledOs = osVersion.map { it.mapToRegex() }

        if (totalDisabledOs.isNotEmpty()) {
            // Regex.matches needs the whole string to match, so "4.*" (regex 4\..*) matches "4.4"
            // but not "4".
            val disabledOs = totalDisabledOs.any { it.matches(this.osVersion) }
            if (disabledOs) return false
        }

        /**
         * Disable SDK
         */
        val totalDisabledSdk = config.disableSdk.map { it.mapToRegex() }

        if (totalDisabledSdk.isNotEmpty()) {
            val disabledSdk = totalDisabledSdk.any { it.matches(sdkVersion) }
            if (disabledSdk) return false
        }

        /**
         * Disable App
         */
        val disabledApps = config.disableApp.filter { it.key.mapToRegex().matches(appId) }

        if (disabledApps.isNotEmpty()) {
            // Only the versions listed under package patterns that match appId are tested, and a
            // null app version is compared as an empty string.
            disabledApps.values.any { appVersionList ->
                appVersionList.any { it.mapToRegex().matches(appVersion ?: "") }.also {
                    if (it) return false
                }
            }
        }

        return true
    }
}

// Turns a wildcard pattern ('*' for any run, '?' for one character) into a regex
private fun String.mapToRegex(): Regex {
    // Dots are escaped before '*' becomes ".*", so the dot added for the wildcard is not escaped
    // in turn.
    val replaceWildcard = replace(".", "\\.").replace("*", ".*").replace("?", ".")
    return Regex(replaceWildcard)
}
