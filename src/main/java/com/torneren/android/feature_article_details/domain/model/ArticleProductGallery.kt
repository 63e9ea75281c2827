/*
 * Groups an article's product cards into one ArticleContent block, each holding its prices, URLs
 * and image as plain strings.
 */
package com.torneren.android.feature_article_details.domain.model

import java.io.Serializable

data class ArticleProductGallery(
    val products: List<ProductItem>
) : ArticleContent {
    /**
     * ProductItem implements Serializable, but its enclosing gallery does not.
     */
    data class ProductItem(
        val id: String,
        val title: String,
        val originalPrice: String,
        val price: String,
        val vendorUrl: String,
        val productUrl: String,
        val image: String
    ) : Serializable
}
