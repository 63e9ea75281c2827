/*
 * Records an article view by handing the info straight to the repository, with no checks or
 * changes.
 */
package net.sydalor.android.articles

import com.torneren.android.feature_article_details.domain.ArticleViewedInfo
import com.torneren.android.feature_article_details.domain.ArticlesViewedTracker

internal suspend fun ArticlesViewedTracker.StoreArticleViewedRecord(articleViewedInfo: ArticleViewedInfo) {
    articlesViewedRepository.storeArticleViewedRecord(articleViewedInfo)
}
