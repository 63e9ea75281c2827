/*
 * Shows a five-second snackbar for a push notification, tinted with the push snackbar colour. A
 * click on it goes to PushSnackbarClickListener along with the notification id, the launch intent
 * and the snackbar itself. With a title, the text is built as HTML: the upper-cased title in bold,
 * a break, then the message with newlines turned into breaks, parsed with a list tag handler.
 * Without a title, the plain message is used.
 */
package net.sydalor.android.appstartup

import android.content.Intent
import android.text.Html
import android.view.View
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.Snackbar
import com.torneren.android.app.application.HTVActivity
import com.torneren.android.app.utils.kotlinextensions.HtmlListTagHandler
import com.torneren.android.app.utils.kotlinextensions.replaceBrokenHtmlListTags
import torneren.android.feature_common.R
import java.util.Locale

suspend fun showSnackbar(
    title: String?,
    message: String,
    view: View,
    activity: HTVActivity,
    relatedNotificationId: Int,
    launchActivityIntent: Intent
) {
    // For example, title "News" with message "a\nb" gives <b>NEWS</b><br/>a<br />b before the list
    // tag repair; Locale.US keeps the upper-casing independent of the device locale.
    val text: CharSequence = title?.let {
        "<b>${title.uppercase(Locale.US)}</b><br/>$message".replace("\n", "<br />")
            .replaceBrokenHtmlListTags()
            .let { Html.fromHtml(it, Html.FROM_HTML_MODE_LEGACY, null, HtmlListTagHandler()) }
    } ?: message
    // Snackbar accepts a custom duration in milliseconds, so 5000 keeps it visible for five
    // seconds.
    Snackbar.make(view, text, 5000).apply {
        this@apply.view.setBackgroundColor(
            ContextCompat.getColor(
                activity,
                R.color.push_snackbar_bg
            )
        )
        this@apply.view.setOnClickListener(
            PushSnackbarClickListener(activity, relatedNotificationId, launchActivityIntent, this)
        )
    }.show()
}
