/*
 * Enumerates story orientations by integer code.
 */
package com.quadator.connatixplayersdk.external.models

enum class StoryOrientation(val value: Int) {
    MIXED(0),
    PORTRAIT(1),
    LANDSCAPE(2);

    companion object {
        fun fromInt(value: Int): StoryOrientation {
            // Unknown codes throw NoSuchElementException rather than returning null.
            return StoryOrientation.values().first { it.value == value }
        }
    }
}
