/*
 * Builds a tip-submission email draft from the config's news-tip address, with a localized subject
 * and an empty body.
 */
package com.torneren.android.app.feature_settings.domain

import com.torneren.android.app.application.appconfig.AppConfigManager
import com.torneren.android.app.feature_settings.R
import com.torneren.android.app.feature_settings.domain.models.EmailDraft
import com.torneren.android.app.utils.ResourceProvider

class GetSendTipsEmailInfo(
    private val configManager: AppConfigManager,
    private val resourceProvider: ResourceProvider,
) {

    fun execute(): EmailDraft {
        // With no loaded config the address is an empty string, so the draft has no recipient.
        return EmailDraft(
            emailAddress = configManager.appConfig?.email_newstip.orEmpty(),
            emailSubject = resourceProvider.getString(R.string.settings_tip),
            emailBody = "",
        )
    }
}
