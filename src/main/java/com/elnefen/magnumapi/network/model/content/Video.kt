/*
 * Video detail content with an optional duration, flavor variants and playlist entries.
 */
package com.elnefen.magnumapi.network.model.content

import com.elnefen.magnumapi.network.model.content.support.VideoFlavor

data class Video
internal constructor(
        val duration: Int? = null,
        val flavors: List<VideoFlavor>? = null,
        val playlist: List<PlaylistItemResponse>? = null
) : DetailContent() {
    // This property is declared in the class body, so it starts null and is left out of data-class
    // equality and copy.
    override var image: Image? = null
}
