/*
 * Pairs video quality constants with integer values, with reverse lookup.
 */
package com.quadator.connatixplayersdk.external.models

enum class ExternalVideoQuality(val value: Int) {
    LOW_144P(144),
    LOW_240P(240),
    MEDIUM_360P(360),
    MEDIUM_480P(480),
    HIGH_720P(720),
    HIGH_1080P(1080);

    companion object {
        /**
         * Throws NoSuchElementException for unmatched values, e.g. 500.
         */
        fun fromInt(value: Int): ExternalVideoQuality = values().first { it.value == value }
    }
}
