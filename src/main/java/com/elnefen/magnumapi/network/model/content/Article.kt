/*
 * Article content whose image is derived from its top media.
 */
package com.elnefen.magnumapi.network.model.content

import com.elnefen.magnumapi.network.model.data.Meta

open class Article(
    val top_media: Content? = null,
    val commerce: CommerceStub? = null,
    var top_media_metadata: Meta? = null
) : DetailContent() {
    /**
     * An Image top media is returned directly, other DetailContent gives its own image, and
     * anything else or null gives null.
     */
    override val image: Image?
        get() = when (top_media) {
            is Image -> top_media
            is DetailContent -> top_media.image
            else -> null
        }
}
