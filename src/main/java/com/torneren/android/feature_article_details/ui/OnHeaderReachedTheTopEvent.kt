package com.torneren.android.feature_article_details.ui

import com.torneren.android.feature_article_details.domain.model.ArticleHeader

/**
 * @param position the position of the header in the adapter
 * @param header the ArticleHeader of the article being loaded in the ViewPager
 *
 * Emitted when a header reaches the top of the RecyclerView.
 */
data class OnHeaderReachedTheTopEvent(
    val position: Int,
    val header: ArticleHeader,
) {
    /**
     * Same short form as the other event: position plus the header's coid and title, with the
     * header itself left out.
     */
    override fun toString(): String {
        return "OnHeaderReachedTheTopEvent(" +
            "position: $position, " +
            "coid: ${header.coid}, " +
            "title: ${header.articleTitle})"
    }
}
