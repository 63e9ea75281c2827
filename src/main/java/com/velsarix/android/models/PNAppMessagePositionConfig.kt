/*
 * Stores optional mobile and tablet positions for an in-app message and flattens them into a
 * string-keyed map holding uppercase enum names.
 */
package com.velsarix.android.models

import com.velsarix.android.enums.PNAppMessagePosition
import kotlinx.serialization.Serializable

/**
 * [PNAppMessagePositionConfig] controls where on the screen the In-App Message appears.
 */
@Serializable
data class PNAppMessagePositionConfig(
    var mobile: PNAppMessagePosition? = null,
    var tablet: PNAppMessagePosition? = null
) {
    fun toSimpleObject(): Map<String, *> {
        // An unset position stays in the map as a null value under its key instead of being left
        // out.
        return hashMapOf(
            "mobile" to mobile?.name?.uppercase(),
            "tablet" to tablet?.name?.uppercase()
        )
    }

    override fun toString(): String {
        return "${PNAppMessagePositionConfig::class.java.simpleName}(mobile=$mobile, tablet=$tablet)"
    }
}
