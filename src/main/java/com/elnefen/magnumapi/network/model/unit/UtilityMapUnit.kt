/*
 * Feed unit carrying one mutable tag.
 */
package com.elnefen.magnumapi.network.model.unit

import com.elnefen.magnumapi.network.model.type.UnitType

data class UtilityMapUnit(
    var tag: String? = null
) : FeedUnit() {
    /**
     * Runs after the base constructor, setting the utility_map type.
     */
    init {
        type = UnitType.utility_map
    }
}
