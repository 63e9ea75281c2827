package net.sydalor.android.ads2

import com.braze.models.outgoing.BrazeProperties
import com.elnefen.magnumapi.network.model.data.Meta
import com.torneren.android.app.ads_analytics.BrazeAnalyticsImpl
import com.torneren.android.app.utils.ContentMetaUtils
import net.sydalor.android.brazecall.UtilityHelpers

/**
 * Logs a "Category_" event for one content item, using the given Meta or fetching it by coid when
 * none was passed.
 */
class BrazeCategoryJob(
    private val meta: Meta?,
    private val analytics: BrazeAnalyticsImpl,
    private val coid: Int
) {

    suspend fun run() {
        // Get meta (fetch if not provided)
        val contentMeta = meta ?: analytics.getContentMeta.execute(coid).rightOrNull()
        // A failed fetch and a missing meta both end here, so no event is logged.
        if (contentMeta == null) {
            // Nothing to log without meta
            return
        }

        // Compute category event code and properties; a blank category logs nothing.
        val category = with(ContentMetaUtils) { contentMeta.extractCategory() } ?: return
        val eventCode = UtilityHelpers.concatStrings("Category_", category)
        // The COID property is the decimal string of coid, e.g. 42 becomes "42".
        val properties = BrazeProperties().apply { addProperty("COID", coid.toString()) }

        // Log the category event
        analytics.logEvent(eventCode, properties)
    }
}
