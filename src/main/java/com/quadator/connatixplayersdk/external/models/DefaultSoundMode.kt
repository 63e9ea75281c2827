/*
 * Sound modes, each tied to a fixed integer code.
 */
package com.quadator.connatixplayersdk.external.models

enum class DefaultSoundMode(val value: Int) {
    OFF(0),
    ON(1),
    ON_HOVER(2);

    companion object {
        /**
         * Returns the mode whose code matches; an unknown code such as 3 throws
         * NoSuchElementException.
         */
        fun fromInt(value: Int) = DefaultSoundMode.values().first { it.value == value }
    }
}
