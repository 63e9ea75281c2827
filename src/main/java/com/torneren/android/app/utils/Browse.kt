package com.torneren.android.app.utils

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Opens [uri] in the app that handles it (a browser for web links); false when no app can.
 */
fun Context.browse(uri: String): Boolean = try {
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
    if (this !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    startActivity(intent)
    true
} catch (e: ActivityNotFoundException) {
    false
}
