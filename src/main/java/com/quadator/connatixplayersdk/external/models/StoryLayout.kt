/*
 * Enumerates story layouts by integer code.
 */
package com.quadator.connatixplayersdk.external.models

enum class StoryLayout(val value: Int) {
    PORTRAIT(0),
    LANDSCAPE(1);

    companion object {
        fun fromInt(value: Int): StoryLayout {
            // Searches all constants; an unmatched code throws NoSuchElementException.
            return StoryLayout.values().first { it.value == value }
        }
    }
}
