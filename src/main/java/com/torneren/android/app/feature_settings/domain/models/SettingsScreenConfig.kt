/*
 * Holds the plain strings the settings screen shows for contact, CCPA and legal links.
 */
package com.torneren.android.app.feature_settings.domain.models

data class SettingsScreenConfig(
    val stationPhoneNumber: String,
    val ccpaText: String,
    val ccpaUrl: String,
    val privacyPolicyUrl: String,
    val termsAndConditionsUrl: String,
)
