/*
 * Feed unit wrapping a single media stub.
 */
package com.elnefen.magnumapi.network.model.unit

import com.elnefen.magnumapi.network.model.content.support.MediaStub
import com.elnefen.magnumapi.network.model.type.UnitType

data class StoryUnit(
    val media: MediaStub? = null
) : FeedUnit() {
    /**
     * Runs after the base constructor, so the story type replaces any value the base set.
     */
    init {
        type = UnitType.story
    }
}
