/*
 * Maps integer codes to ONLY or EXCEPT targeting modes.
 */
package com.quadator.connatixplayersdk.external.models

enum class TargetingType(val value: Int) {
    ONLY(0),
    EXCEPT(1);

    companion object {
        fun fromInt(value: Int): TargetingType {
            // Unmatched codes throw NoSuchElementException.
            return TargetingType.values().first { it.value == value }
        }
    }
}
