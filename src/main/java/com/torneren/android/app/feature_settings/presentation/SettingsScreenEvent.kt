/*
 * Defines the one-off requests the settings view model sends its screen: send an email draft,
 * dial, toast, open a URL in a browser, open a debug or test screen, or prompt for a feature
 * server domain prefilled with the stored one.
 */
package com.torneren.android.app.feature_settings.presentation

import com.torneren.android.app.feature_settings.domain.models.EmailDraft

sealed interface SettingsScreenEvent {
    data class SendTipEmail(val emailDraft: EmailDraft): SettingsScreenEvent
    data class SendBugReportEmail(val emailDraft: EmailDraft): SettingsScreenEvent
    data class DialNumber(val phoneNumber: String): SettingsScreenEvent
    data class ShowToast(val message: String): SettingsScreenEvent
    data class LaunchExternalBrowser(val url: String): SettingsScreenEvent
    object OpenDebugInfoScreen: SettingsScreenEvent
    object OpenPushConfigScreen: SettingsScreenEvent
    object OpenArticleHistoryTestScreen: SettingsScreenEvent

    data class OpenFeatureEnvInputDialog(val featureDomain: String): SettingsScreenEvent
}
