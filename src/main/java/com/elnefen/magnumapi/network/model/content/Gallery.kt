/*
 * Describes a gallery whose lead image comes from top_media, unwrapping nested detail content
 * recursively.
 */
package com.elnefen.magnumapi.network.model.content

data class Gallery(
        val top_media: Content? = null,
        val display: String? = null,
        val recommended: Array<Gallery>? = null,
        val images: Array<Content>? = null,
        val slide_count: Int = 0
) : DetailContent() {

    /**
     * An Image in top_media is returned as is, and a nested Gallery yields that gallery's own
     * image. Anything else gives null.
     */
    override val image: Image?
        get() = when {
            top_media is Image -> top_media
            top_media is DetailContent -> top_media.image
            else -> null
        }

}
