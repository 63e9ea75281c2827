/*
 * Holds optional per-corner radius values decoded from snake_case JSON keys and converts them to a
 * camelCase-keyed map; any corner missing from the input stays null.
 */
package com.velsarix.android.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CornerRadiusConfig(
    @SerialName("top_left") val topLeft: Int? = null,
    @SerialName("top_right") val topRight: Int? = null,
    @SerialName("bottom_right") val bottomRight: Int? = null,
    @SerialName("bottom_left") val bottomLeft: Int? = null,
) {
    fun toSimpleObject(): Map<String, Any?> {
        // hashMapOf keeps null values as entries, so the map always has all four keys, even when
        // no corner radius is set.
        return hashMapOf(
            "topLeft" to topLeft,
            "topRight" to topRight,
            "bottomRight" to bottomRight,
            "bottomLeft" to bottomLeft
        )
    }
}
