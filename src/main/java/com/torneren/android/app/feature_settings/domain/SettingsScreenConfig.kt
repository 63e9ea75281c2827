/*
 * Groups a station phone number, CCPA text and three URLs for the settings screen.
 */
package com.torneren.android.app.feature_settings.domain

data class SettingsScreenConfig(
    val stationPhoneNumber: String,
    val ccpaText: String,
    val ccpaUrl: String,
    val privacyPolicyUrl: String,
    val termsAndConditionsUrl: String
)
