/*
 * Feed unit with an optional link, text, image and media, all defaulting to null.
 */
package com.elnefen.magnumapi.network.model.unit

import com.elnefen.magnumapi.network.model.content.support.MediaStub

data class VL1BoxUnit (
    val verylocalbox_url: String? = null,
    val verylocalbox_text: String? = null,
    val verylocalbox_image: String? = null,
    val media: MediaStub? = null
) : FeedUnit()
