package com.elnefen.magnumapi.network.model.unit

import com.elnefen.magnumapi.network.model.type.SectionStyle
import com.elnefen.magnumapi.network.model.type.UnitType
import java.io.Serializable

/**
 * Data model representing a generic unit in a feed
 * with shared relationships amongst different types of units.
 */
open class FeedUnit(
        var type: UnitType? = null,
        var style: SectionStyle? = SectionStyle.dark,
        var suppressSpace: Boolean = false,
) : Serializable
