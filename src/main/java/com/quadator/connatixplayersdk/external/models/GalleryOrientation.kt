/*
 * Maps gallery orientations to integer codes; fromInt throws for unmatched codes, e.g. 2.
 */
package com.quadator.connatixplayersdk.external.models

enum class GalleryOrientation(val value: Int) {
    LANDSCAPE(0),
    PORTRAIT(1);

    companion object {
        fun fromInt(value: Int): GalleryOrientation = values().first { it.value == value }
    }
}
