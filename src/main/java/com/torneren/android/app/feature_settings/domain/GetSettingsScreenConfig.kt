/*
 * Assembles the settings screen's phone number, CCPA and legal links from the loaded app config.
 * Every absent value becomes an empty string, so the model holds no nulls.
 */
package com.torneren.android.app.feature_settings.domain

import android.content.Context
import com.torneren.android.app.application.appconfig.AppConfigManager
import com.torneren.android.app.feature_settings.domain.models.SettingsScreenConfig
import com.torneren.android.app.utils.DeviceIdProvider

class GetSettingsScreenConfig(
    private val context: Context,
    private val appConfigManager: AppConfigManager,
    private val deviceIdProvider: DeviceIdProvider,
) {

    fun execute(): SettingsScreenConfig {
        val appConfig = appConfigManager.appConfig
        val deviceId = deviceIdProvider.getDeviceId(context)

        // CCPA text shows only when ccpa_nav is exactly true. The CCPA URL gets the device ID as a
        // query parameter, so base "u" and ID "d" give "u?coreappand=d".
        return SettingsScreenConfig(
            stationPhoneNumber = appConfig?.station_phone.orEmpty(),
            ccpaText = if (appConfig?.ccpa_nav == true) appConfig.ccpa_navtext.orEmpty() else "",
            ccpaUrl = appConfig?.ccpa_appurldroid?.let { "${it}?coreappand=$deviceId" }.orEmpty(),
            privacyPolicyUrl = appConfig?.connect_privacy_url.orEmpty(),
            termsAndConditionsUrl = appConfig?.connect_terms_url.orEmpty(),
        )
    }
}
