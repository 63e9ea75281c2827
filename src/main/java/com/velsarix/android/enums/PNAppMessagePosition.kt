/*
 * Placement options serialized as lowercase strings; FULLSCREEN is a position here and also a
 * style elsewhere.
 */
package com.velsarix.android.enums

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class PNAppMessagePosition {
    @SerialName("top") TOP, @SerialName("bottom") BOTTOM, @SerialName("center") CENTER, @SerialName("fullscreen") FULLSCREEN
}
