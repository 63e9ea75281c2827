/*
 * Builds CCPAStationSettings from the current app config. It returns Right with the values, or
 * Left with an IllegalStateException when no config is available.
 */
package com.torneren.android.app.ccpa

import com.elnefen.android.hub.Either
import com.torneren.android.app.application.appconfig.AppConfigManager

class GetCCPASettingsForStation(
    private val appConfigManager: AppConfigManager
) {
    fun execute(): Either<Throwable, CCPAStationSettings> {
        val appConfig = appConfigManager.appConfig
        return appConfig?.let {
            Either.Right(
                CCPAStationSettings(
                    ccpaEnabled = it.ccpa_enabled,
                    buttonText =  it.ccpa_linktext ?: "",
                    buttonUrl = it.ccpa_appurldroid ?: ""
                )
            )
        } ?: Either.Left(IllegalStateException("Could not get AppConfig"))
    }
}
