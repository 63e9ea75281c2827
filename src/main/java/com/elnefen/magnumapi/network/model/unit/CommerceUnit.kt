package com.elnefen.magnumapi.network.model.unit

import com.elnefen.magnumapi.network.model.content.support.MediaStub
import com.elnefen.magnumapi.network.model.type.UnitType

/**
 * Unit that displays commerce items.
 *
 * @param media The array of media items to display.
 */
data class CommerceUnit(
    val media: Array<MediaStub>? = null
) : FeedUnit(type = UnitType.commerce)
