/*
 * Names eight animation kinds; each value string repeats its constant name, which is also how the
 * enum serializes by default.
 */
package com.velsarix.android.enums

import kotlinx.serialization.Serializable

@Serializable
enum class AnimationType(val value: String) {
    CUT("CUT"),
    FADE("FADE"),
    ZOOM_IN("ZOOM_IN"),
    ZOOM_OUT("ZOOM_OUT"),
    SLIDE_UP("SLIDE_UP"),
    SLIDE_DOWN("SLIDE_DOWN"),
    SLIDE_RIGHT("SLIDE_RIGHT"),
    SLIDE_LEFT("SLIDE_LEFT")
}
