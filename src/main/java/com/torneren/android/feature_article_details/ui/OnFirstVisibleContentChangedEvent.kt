package com.torneren.android.feature_article_details.ui

import com.torneren.android.feature_article_details.domain.model.ArticleHeader

/**
 * @param header the ArticleHeader of the article being loaded in the ViewPager
 */
data class OnFirstVisibleContentChangedEvent(val header: ArticleHeader) {
    /**
     * Logs only coid and title, not the whole header, so log lines stay short.
     */
    override fun toString(): String {
        return "OnFirstVisibleContentChangedEvent(coid: ${header.coid}, title: ${header.articleTitle})"
    }
}
