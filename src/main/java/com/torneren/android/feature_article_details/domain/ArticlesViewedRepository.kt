/*
 * Forwards each view-history read and write unchanged to the injected ArticleHistoryDataSource,
 * with no caching or filtering.
 */
package com.torneren.android.feature_article_details.domain

internal class ArticlesViewedRepository(private val dataSource: ArticleHistoryDataSource) {

    @Suppress("unused")
    suspend fun getViewHistory(): List<ArticleViewedInfo> {
        return dataSource.getViewHistory()
    }

    @Suppress("unused")
    suspend fun getViewHistoryForArticle(coid: Int): List<ArticleViewedInfo> {
        return dataSource.getViewHistoryForArticle(coid)
    }

    /**
     * ArticlesViewedTracker calls this on its background scope after a view has ended and passed
     * isValid.
     */
    suspend fun storeArticleViewedRecord(viewedInfo: ArticleViewedInfo) {
        dataSource.save(viewedInfo)
    }
}
