/*
 * Builds the Firebase analytics dimensions sent when a related-content item is clicked.
 * createAnalyticsParams starts from fixed click values (category, action, an embed-or-related
 * label), adds the item's media type, id and a UTC hit time, then merges dimensions read from the
 * item's meta. If meta is absent, only the fixed and item-level dimensions are returned.
 */
package com.torneren.android.feature_article_details.ui.viewholders.related

import com.torneren.android.app.ads_analytics.firebase.FirebaseAnalyticsDimension
import com.torneren.android.app.utils.HtvDateUtils
import com.torneren.android.app.utils.content.getAllCollectionsList
import com.torneren.android.app.utils.content.getAllCollectionsString
import com.torneren.android.feature_article_details.domain.model.ArticleRelatedContent
import java.util.Date
import java.util.Locale

class RelatedContentAnalytics {

    fun createAnalyticsParams(content: ArticleRelatedContent): Map<FirebaseAnalyticsDimension, String> {
        val dimensions: MutableMap<FirebaseAnalyticsDimension, String> = mutableMapOf()
        val mediaType = content.contentType.toString()
        val coid = content.coid.toString()
        // The timestamp comes from the current time, formatted in UTC with a literal trailing 'Z',
        // for example 2024-05-01T13:07:42Z.
        val hitTime = HtvDateUtils.getDateInFormat(Date(), "UTC", HitTimestampFormat)
        // Three outcomes: null meta gives "default"; no collection starting with the prefix maps
        // false to null, which also falls back to "default"; any match gives "NearMe".
        val nearMe = content.meta
            ?.let { meta -> meta.getAllCollectionsList().any { it.startsWith(MapCollectionPrefix) } }
            ?.let { if (it) "NearMe" else null } ?: "default"
        // Only an exact, case-sensitive match on "recembed" yields the embed label; any other
        // source, null included, counts as Related.
        val isEmbed = if (content.source == "recembed") "RecEmbed" else "Related"
        dimensions[FirebaseAnalyticsDimension.EventCategory] = "Recirculation"
        dimensions[FirebaseAnalyticsDimension.EventAction] = "click"
        dimensions[FirebaseAnalyticsDimension.EventLabel] = isEmbed
        dimensions[FirebaseAnalyticsDimension.MediaType] = mediaType.uppercase(Locale.US)
        dimensions[FirebaseAnalyticsDimension.Coid] = coid
        dimensions[FirebaseAnalyticsDimension.HitTimestamp] = hitTime
        dimensions[FirebaseAnalyticsDimension.EmbedParentCategory] = nearMe
        val metaParams = content.meta?.let { meta ->
            val (primary, section, sub) = meta.nav_context?.let { ctx ->
                when (ctx.size) {
                    // Fields are aligned from the right. For example, ["news", "local"] gives
                    // primary "undefined", section "news" and sub "local". Lists longer than
                    // three, or empty ones, give all "undefined".
                    3 -> Triple(ctx[0], ctx[1], ctx[2])
                    2 -> Triple("undefined", ctx[0], ctx[1])
                    1 -> Triple("undefined", "undefined", ctx[0])
                    else -> Triple("undefined", "undefined", "undefined")
                }
            } ?: Triple("undefined", "undefined", "undefined")
            // Empty strings are dropped so blank dimensions are not sent, while the "undefined"
            // placeholders are kept. None of these keys overlap with the ones set above, so putAll
            // adds to them rather than overwriting.
            mapOf(
                FirebaseAnalyticsDimension.SourceSite to meta.getSourceSite(),
                FirebaseAnalyticsDimension.PublishDate to meta.getPublishDate(),
                FirebaseAnalyticsDimension.PrimaryCollection to primary,
                FirebaseAnalyticsDimension.SectionName to section,
                FirebaseAnalyticsDimension.SubsectionName to sub,
                FirebaseAnalyticsDimension.AllCollections to meta.getAllCollectionsString()
            ).filterValues { it.isNotEmpty() }
        } ?: emptyMap()
        dimensions.putAll(metaParams)
        return dimensions
    }

    companion object {
        private const val HitTimestampFormat = "yyyy-MM-dd'T'HH:mm:ss'Z'"
        private const val MapCollectionPrefix = "map-collection-"
    }
}
