/*
 * An ArticleContent entry that carries only a base URL string.
 */
package com.torneren.android.feature_article_details.domain.model

data class ArticleRevContentAd(
    val baseUrl: String
) : ArticleContent
