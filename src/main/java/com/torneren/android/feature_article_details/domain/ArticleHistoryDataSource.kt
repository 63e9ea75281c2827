/*
 * Suspend storage contract for view records: read all records, read those for one coid, or save
 * one record.
 */
package com.torneren.android.feature_article_details.domain

internal interface ArticleHistoryDataSource {
    suspend fun getViewHistory(): List<ArticleViewedInfo>
    suspend fun getViewHistoryForArticle(coid: Int): List<ArticleViewedInfo>
    suspend fun save(viewedInfo: ArticleViewedInfo)
}
