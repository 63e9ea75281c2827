/*
 * Marks an ad slot in article content, holding only its category string.
 */
package com.torneren.android.feature_article_details.domain.model

data class ArticleNativoAd(
    val adCategory: String
) : ArticleContent
