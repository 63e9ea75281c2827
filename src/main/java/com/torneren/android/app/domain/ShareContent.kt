/*
 * Declares three ways to share from an Android Context: a ShareableItem with an action, a nullable
 * headline and URL, or a plain message.
 */
package com.torneren.android.app.domain

import android.content.Context

interface ShareContent {
    fun execute(context: Context, item: ShareableItem, shareAction: String)
    fun execute(context: Context, headline: String?, shareUrl: String?)
    fun shareMessage(context: Context, message: String, shareAction: String)
}
