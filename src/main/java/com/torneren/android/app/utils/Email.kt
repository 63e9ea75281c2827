package com.torneren.android.app.utils

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Opens an email app with a draft to [emailTo]; false when no app can send email.
 */
fun email(context: Context, emailTo: String, emailSubject: String = "", emailBody: String = ""): Boolean {
    val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
        .putExtra(Intent.EXTRA_EMAIL, arrayOf(emailTo))
        .putExtra(Intent.EXTRA_SUBJECT, emailSubject)
        .putExtra(Intent.EXTRA_TEXT, emailBody)
    if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    return try {
        context.startActivity(intent)
        true
    } catch (e: ActivityNotFoundException) {
        false
    }
}
