/*
 * Holds optional serializable margins for four sides and converts them to a map keyed by side
 * name, keeping null for unset sides.
 */
package com.velsarix.android.models

import kotlinx.serialization.Serializable

@Serializable
data class PNAppMessageMargins(
    val top: Int? = null,
    val right: Int? = null,
    val bottom: Int? = null,
    val left: Int? = null
) {
    fun toSimpleObject(): Map<String, Any?> {
        return hashMapOf(
            "top" to this.top,
            "right" to this.right,
            "bottom" to this.bottom,
            "left" to this.left
        )
    }
}
