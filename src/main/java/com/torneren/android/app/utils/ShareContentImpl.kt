/*
 * All three entry points funnel into the private share step, which logs one Firebase event and
 * then starts the chooser. Only the item entry also tells Braze, before sharing, and passes a
 * content id on.
 */
package com.torneren.android.app.utils

import android.content.Context
import android.content.Intent
import androidx.core.os.bundleOf
import com.torneren.android.app.ads_analytics.BrazeAnalytics
import com.torneren.android.app.ads_analytics.firebase.FirebaseAnalyticsManager
import com.torneren.android.app.ads_analytics.firebase.FirebaseEvent
import com.torneren.android.app.domain.ShareContent
import com.torneren.android.app.domain.ShareableItem

/**
 * Opens the system share sheet with a plain-text message and reports the share: Firebase gets the
 * place it was shared from ([shareAction]), Braze the shared content when there is one.
 */
class ShareContentImpl(
    private val brazeAnalytics: BrazeAnalytics,
    private val firebaseAnalyticsManager: FirebaseAnalyticsManager
) : ShareContent {

    override fun execute(context: Context, item: ShareableItem, shareAction: String) {
        brazeAnalytics.sharedAContent(item.meta, item.coid)
        // Nulls are skipped before joining, so a headline "Storm" with no URL sends just "Storm",
        // with no trailing newline.
        share(context, listOfNotNull(item.headline, item.url).joinToString("\n"), shareAction, item.coid)
    }

    override fun execute(context: Context, headline: String?, shareUrl: String?) {
        // Always tagged "detail" and sent with no content id.
        share(context, listOfNotNull(headline, shareUrl).joinToString("\n"), "detail", null)
    }

    override fun shareMessage(context: Context, message: String, shareAction: String) {
        share(context, message, shareAction, null)
    }

    private fun share(context: Context, message: String, shareAction: String, coid: Int?) {
        // item_id is null unless a coid was passed.
        firebaseAnalyticsManager.sendEvent(
            FirebaseEvent.ContentShared(bundleOf("content_type" to shareAction, "item_id" to coid?.toString()))
        )
        val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, message)
        // NEW_TASK lets this start from a context that isn't an Activity.
        context.startActivity(Intent.createChooser(send, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
