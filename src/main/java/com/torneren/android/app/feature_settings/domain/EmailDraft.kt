/*
 * Holds the recipient address, subject and body for an email to compose.
 */
package com.torneren.android.app.feature_settings.domain

data class EmailDraft(
    val emailAddress: String,
    val emailSubject: String,
    val emailBody: String
)
