package com.elnefen.magnumapi.network.model.unit

import com.elnefen.magnumapi.network.model.type.UnitType

/**
 * Unit that shows an MREC ad placeholder.
 */
class MrecUnit : FeedUnit() {
    /**
     * The type is set after FeedUnit's constructor runs, replacing its default of null.
     */
    init {
        type = UnitType.mrec
    }
}
