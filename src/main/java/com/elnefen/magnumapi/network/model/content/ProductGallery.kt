/*
 * Groups a titled, datelined list of products as one content item.
 */
package com.elnefen.magnumapi.network.model.content

import com.elnefen.magnumapi.network.model.type.ContentType

data class ProductGallery internal constructor(
        val title: String?                  = null,
        val dateline: String?               = null,
        val products: List<Product>?        = null
) : Content() {
    init {
        // Sets the inherited type when the object is built, so every gallery reports
        // product_gallery without callers setting it.
        type = ContentType.product_gallery
    }
}
