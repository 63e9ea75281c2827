/*
 * Pairs an article header with its content entries and exposes both as one list.
 */
package com.torneren.android.feature_article_details.domain.model

data class ContentDetails(
    val header: ArticleHeader,
    val grafs: List<ArticleContent>
) {

    /**
     * A new list is built on every read, with the header first and then grafs in order.
     */
    val allContents: List<ArticleContent>
        get() = mutableListOf<ArticleContent>().apply {
            add(header)
            addAll(grafs)
        }
}
