package com.quadator.connatixplayersdk.external.models

/**
 * Ad Slot timing type for targeting
 */
enum class AdSlotTargetingType(val value: Int) {
    SPECIFIC_SLOTS(1),
    INTERVAL(2);

    companion object {
        /**
         * Only 1 or 2 map to a constant; any other value throws NoSuchElementException.
         */
        fun fromInt(value: Int): AdSlotTargetingType = values().first { it.value == value }
    }
}
