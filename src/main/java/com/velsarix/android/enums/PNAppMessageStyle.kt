/*
 * FULLSCREEN, MODAL and BANNER serialize by their uppercase names; UNKNOWN has a separate serial
 * name.
 */
package com.velsarix.android.enums

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class PNAppMessageStyle {
    FULLSCREEN, MODAL, BANNER, @SerialName("") UNKNOWN
}
