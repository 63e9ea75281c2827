/*
 * Holds the recipient, subject and body of a prepared email.
 */
package com.torneren.android.app.feature_settings.domain.models

data class EmailDraft(
    val emailAddress: String,
    val emailSubject: String,
    val emailBody: String,
)
