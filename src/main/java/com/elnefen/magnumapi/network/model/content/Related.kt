/*
 * Describes a related-content item that carries its own related_type next to its title, image stub
 * and source.
 */
package com.elnefen.magnumapi.network.model.content

import com.elnefen.magnumapi.network.model.content.support.ImageStub
import com.elnefen.magnumapi.network.model.type.ContentType

/**
 * Unlike ProductGallery, this class has no init block, so it never sets the inherited type.
 */
data class Related internal constructor(
        val related_type: ContentType? = null,
        val title: String? = null,
        val image: ImageStub? = null,
        val source: String? = null
): Content()
