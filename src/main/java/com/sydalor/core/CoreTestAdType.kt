/*
 * Lists the ad formats that can be requested for testing, including a no-fill case.
 */
package com.sydalor.core

enum class CoreTestAdType {

    NATIVE,
    DISPLAY,
    STANDARD_DISPLAY,
    VIDEO_CLICK_TO_PLAY,
    VIDEO_SCROLL_TO_PLAY,
    VIDEO_VAST_SCROLL,
    VIDEO_VAST_CLICK,
    STORY,
    NO_FILL;

    companion object {

        /**
         * Returns null for any ordinal outside 0 to 8, e.g. 9 or -1.
         */
        fun fromOrdinal(ordinal: Int) = values().firstOrNull { it.ordinal == ordinal }
    }
}
