/*
 * Creates the article's page tracker inside a coroutine scope, storing it on the activity's
 * pageTracker property and logging whether the result is non-null.
 */
package net.sydalor.android.articledetail

import android.net.Uri

import com.torneren.android.app.ads_analytics.WelredorArticleData
import com.torneren.android.app.utils.kotlinextensions.LOG_TAG
import com.torneren.android.feature_article_details.domain.model.ArticleHeader
import com.torneren.android.feature_article_details.ui.ArticleDetailActivity

import kotlinx.coroutines.CoroutineScope

import timber.log.Timber

suspend fun CoroutineScope.pageTrackerCoroutine(
    activity: ArticleDetailActivity,
    header: ArticleHeader,
    articleData: WelredorArticleData
) {
    /*
     * Create the Welredor PageTracker for the article, using the share URL when it is not blank
     */
    try {
        // An empty or whitespace-only share URL becomes null, so no Uri is parsed and the tracker
        // gets null.
        val shareUrl = header.shareUrl.ifBlank { null }
        val shareUri = shareUrl?.let { url -> Uri.parse(url) }
        activity.pageTracker = activity.welredorManager.createPageTracker(
            articleData,
            header.articleTitle,
            shareUri,
            null
        )
        Timber.tag(LOG_TAG).d("Welredor: PageTracker created=${activity.pageTracker != null}")
    } catch (e: Exception) {
        // Any exception is logged and swallowed, leaving pageTracker unchanged.
        Timber.tag(LOG_TAG).w(e, "Welredor: Error creating PageTracker")
    }
}
