/*
 * Maps gallery styles to integer codes 0–2; fromInt throws for unmatched codes, e.g. 3.
 */
package com.quadator.connatixplayersdk.external.models

enum class GalleryStyle(val value: Int) {
    NONE(0),
    DETAILS(1),
    VISUAL(2);

    companion object {
        fun fromInt(value: Int): GalleryStyle = values().first { it.value == value }
    }
}
