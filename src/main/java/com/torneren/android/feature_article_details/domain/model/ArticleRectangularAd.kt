/*
 * Marks a rectangular ad slot and keeps the ArticleHeader it is tied to.
 */
package com.torneren.android.feature_article_details.domain.model

data class ArticleRectangularAd(
    val parentHeader: ArticleHeader
) : ArticleContent
