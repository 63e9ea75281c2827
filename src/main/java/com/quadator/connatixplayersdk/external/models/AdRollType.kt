/*
 * Ad roll positions pre, mid and post, mapped to codes 1 to 3.
 */
package com.quadator.connatixplayersdk.external.models

enum class AdRollType(val value: Int) {
    PRE_ROLL(1),
    MID_ROLL(2),
    POST_ROLL(3);

    companion object {
        /**
         * Unknown codes throw NoSuchElementException.
         */
        fun fromInt(value: Int): AdRollType = values().first { it.value == value }
    }
}
