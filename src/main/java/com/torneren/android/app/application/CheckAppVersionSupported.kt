/*
 * Checks the installed app version against the Android minimum in the app config, comparing them
 * as semantic versions and returning failures as Either.Left instead of throwing.
 */
package com.torneren.android.app.application

import com.github.zafarkhaja.semver.Version
import com.elnefen.android.hub.Either
import com.torneren.android.app.application.appconfig.AppConfigManager

class CheckAppVersionSupported(
    private val appConfigManager: AppConfigManager,
    private val getAppInformation: GetAppInformation
) {
    fun execute(): Either<Throwable, Boolean> {
        val appConfig = appConfigManager.appConfig
        val minVersion = appConfig?.platform_support?.android_min ?: ""
        // Null config, missing field or blank value all end here, so an unknown minimum is an
        // error, not a pass.
        if (minVersion.isBlank()) {
            return Either.Left(IllegalStateException("Could not verify the minimum version that the app should support."))
        }
        return try {
            val currentAppVersion = Version.valueOf(getAppInformation.execute().appVersionName)
            val minimumSupportedVersion = Version.valueOf(minVersion)

            // E.g. 5.8.20 against minimum 5.9.0 gives Right(false).
            Either.Right(currentAppVersion.greaterThanOrEqualTo(minimumSupportedVersion))
        } catch (e: Exception) {
            Either.Left(
                IllegalStateException(
                    "Could not verify the minimum version that the app should support.",
                    e
                )
            )
        }
    }
}
