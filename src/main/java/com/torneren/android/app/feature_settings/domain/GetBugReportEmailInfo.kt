/*
 * Builds a prefilled bug-report email. The recipient comes from the loaded app config, and the
 * subject joins the app name with a localized feedback label. The body is a fixed prompt followed
 * by OS, app, device and push-token details.
 */
package com.torneren.android.app.feature_settings.domain

import android.content.Context
import com.torneren.android.app.application.GetAppInformation
import com.torneren.android.app.application.appconfig.AppConfigManager
import com.torneren.android.app.feature_settings.R
import com.torneren.android.app.feature_settings.domain.models.EmailDraft
import com.torneren.android.app.utils.DeviceInfoProvider
import com.torneren.android.app.utils.PushTokenProvider
import com.torneren.android.app.utils.ResourceProvider

class GetBugReportEmailInfo(
    private val context: Context,
    private val getAppInformation: GetAppInformation,
    private val configManager: AppConfigManager,
    private val deviceInfoProvider: DeviceInfoProvider,
    private val pushTokenProvider: PushTokenProvider,
    private val resourceProvider: ResourceProvider,
) {

    fun execute(): EmailDraft {
        // App information is fetched once and reused for the subject and for the body's name and
        // version lines.
        val appInformation = getAppInformation.execute()
        // A missing config or feedback address gives an empty recipient instead of null.
        // trimIndent strips the shared leading indentation, so the body lines start flush.
        return EmailDraft(
            emailAddress = configManager.appConfig?.email_feedback.orEmpty(),
            emailSubject = "${appInformation.appName} ${resourceProvider.getString(R.string.settings_feedback)}",
            emailBody = """
            Please describe the issue you are having:



            In addition to your description, the following system information will help us diagnose the issue.

            Operating System Name: Android
            Operating System Version: ${deviceInfoProvider.osVersion} (API ${deviceInfoProvider.apiLevel})
            App Name: ${appInformation.appName}
            App Version: ${appInformation.appVersionName}
            Phone Model = ${deviceInfoProvider.deviceName}
            Device Push Token: ${pushTokenProvider.getPushToken(context)}
        """.trimIndent(),
        )
    }
}
