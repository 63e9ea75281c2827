/*
 * Feed unit holding a single media stub as its story.
 */
package com.elnefen.magnumapi.network.model.unit

import com.elnefen.magnumapi.network.model.content.support.MediaStub

data class TopStoryUnit(
    val story: MediaStub? = null
) : FeedUnit()
