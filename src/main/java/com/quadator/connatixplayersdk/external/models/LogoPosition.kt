/*
 * Maps each logo placement to an integer code.
 */
package com.quadator.connatixplayersdk.external.models

enum class LogoPosition(val value: Int) {
    NONE(0),
    CONTROL_BAR(1),
    BOTTOM_RIGHT(2),
    BOTTOM_LEFT(3),
    TOP_RIGHT(4),
    TOP_LEFT(5);

    companion object {
        /**
         * Returns the constant with a matching code, so 4 gives TOP_RIGHT; an unknown code throws
         * NoSuchElementException.
         */
        fun fromInt(value: Int) = LogoPosition.values().first { it.value == value }
    }
}
