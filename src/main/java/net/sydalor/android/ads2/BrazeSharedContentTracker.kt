/*
 * Logs a "Shared Content" Braze event for a content ID, and adds the last navigation context to
 * the user's "Story Shared Categories" attribute.
 */
package net.sydalor.android.ads2

import com.braze.models.outgoing.BrazeProperties
import com.elnefen.magnumapi.network.model.data.Meta
import com.torneren.android.app.ads_analytics.BrazeAnalyticsImpl

object BrazeSharedContentTracker {

    suspend fun track(
        meta: Meta?,
        analytics: BrazeAnalyticsImpl,
        coid: Int
    ) {
        // If no meta is passed, it is fetched by coid; if that also yields null, nothing is logged
        // or added.
        val metaObject = meta
            ?: analytics.getContentMeta.execute(coid).rightOrNull()
            ?: return

        val logContentShare = BrazeProperties()

        // Property names start at 1, so nav_context ["news", "sport"] gives value1=news and
        // value2=sport.
        metaObject.nav_context?.forEachIndexed { i, s ->
            logContentShare.addProperty("value${i + 1}", s)
        }

        logContentShare.addProperty("COID", coid.toString())

        analytics.logEvent("Shared Content", logContentShare)

        // A blank last context is skipped, and nothing is added when brazeUser is null.
        metaObject.lastNavContext().takeUnless { it.isBlank() }
            ?.let { context ->
                analytics.brazeUser?.addToCustomAttributeArray(
                    "Story Shared Categories",
                    context
                )
            }
    }
}
