@file:JvmName("ContentTypeKt")

package com.elnefen.magnumapi.network.model.type

private const val PRODUCT_GALLERY_UNFORMATTED_NAME = "product-gallery"

/**
 * Returns the enum name of the content type,
 * with any necessary formatting applied.
 */
fun ContentType.getUnformattedName(): String {
    // Only product_gallery differs from its enum name, since a hyphen cannot appear in a Kotlin
    // identifier; e.g. it returns "product-gallery".
    return when (this) {
        ContentType.product_gallery -> PRODUCT_GALLERY_UNFORMATTED_NAME
        else -> this.name
    }
}
