/*
 * Holds the values the settings screen shows: the station phone number, the server, version and
 * CCPA texts, and whether the debug button is visible.
 */
package com.torneren.android.app.feature_settings.presentation

data class SettingsViewState(
    val stationPhoneNumber: String,
    val serverLabelText: String,
    val versionLabelText: String,
    val ccpaText: String,
    val isDebugButtonVisible: Boolean
)
