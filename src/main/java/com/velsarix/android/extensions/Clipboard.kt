/*
 * Copies text onto the system clipboard through the platform clipboard service.
 */
package com.velsarix.android.extensions

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

/**
 * Puts the text on the system clipboard.
 */
internal fun copyToClipboard(text: String, context: Context) {
    val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    // Replaces whatever primary clip was there before, under the label "PushSDK".
    clipboard.setPrimaryClip(ClipData.newPlainText("PushSDK", text))
}
