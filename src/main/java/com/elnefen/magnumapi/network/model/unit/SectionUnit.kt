/*
 * Titled feed unit that nests other feed units; it passes the section type to the base
 * constructor.
 */
package com.elnefen.magnumapi.network.model.unit

import com.elnefen.magnumapi.network.model.type.UnitType

data class SectionUnit(
    var title: String? = null,
    var units: List<FeedUnit>? = null,
    var image: String? = null
) : FeedUnit(UnitType.section)
