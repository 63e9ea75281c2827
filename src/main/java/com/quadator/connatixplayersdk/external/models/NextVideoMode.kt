/*
 * Gives the modes LOOP, NEXT and STOP integer codes.
 */
package com.quadator.connatixplayersdk.external.models

enum class NextVideoMode(val value: Int) {
    LOOP(0),
    NEXT(1),
    STOP(2);

    companion object {
        /**
         * A code of 1 gives NEXT; any code outside 0..2 throws.
         */
        fun fromInt(value: Int) = NextVideoMode.values().first { it.value == value }
    }
}
