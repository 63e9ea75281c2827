/*
 * Holds one media entry of a commerce block: a title, a content type, an image stub and a link.
 */
package com.elnefen.magnumapi.network.model.content

import com.elnefen.magnumapi.network.model.type.ContentType

import java.io.Serializable

data class CommerceMediaStub(
        val title: String? = null,
        val type: ContentType? = null,
        val img: ImageCommerceStub? = null,
        val link_url: String? = null
) : Serializable
