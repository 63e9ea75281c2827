/*
 * Enumerates subtitle and caption track kinds by integer code.
 */
package com.quadator.connatixplayersdk.external.models

enum class TrackType(val value: Int) {
    MANUAL_SUBTITLE(0),
    AUTO_GENERATED_SUBTITLE(1),
    CLOSED_CAPTIONS(2);

    companion object {
        fun fromInt(value: Int): TrackType {
            // Searches all constants; a code outside 0 to 2 throws NoSuchElementException.
            return TrackType.values().first { it.value == value }
        }
    }
}
