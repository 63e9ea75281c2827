/*
 * A titled group of linked items with images, used as article content.
 */
package com.torneren.android.feature_article_details.domain.model

import java.io.Serializable

data class ArticleCommerce(
    val title: String,
    val items: List<Item>,
) : ArticleContent {
    /**
     * Serializable so the items serialize along with the enclosing content.
     */
    data class Item(
        val title: String,
        val linkUrl: String,
        val imageUrl: String,
    ) : Serializable
}
