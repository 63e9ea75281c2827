/*
 * Ad kinds with integer codes; the factory maps codes 0, 2, 3, 5, 6 and 7 to them and every other
 * code to NO_FILL.
 */
package com.sydalor.core

enum class CoreAdType(val value: Int = 0) {
    NATIVE(0),  DISPLAY(2), CLICK_TO_PLAY_VIDEO(3), SCROLL_TO_PLAY_VIDEO(5), STANDARD_DISPLAY(6), STORY(7), NO_FILL(8);

    companion object
}
