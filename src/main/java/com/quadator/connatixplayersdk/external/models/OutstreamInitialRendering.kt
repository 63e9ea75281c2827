package com.quadator.connatixplayersdk.external.models

/**
 * The int value is the code to match, not the ordinal. fromInt throws for any value other than 0
 * or 1.
 */
enum class OutstreamInitialRendering(val value: Int) {
    EXPAND_WITH_AD(0),
    FULLY_RENDERED(1);

    companion object {

        /**
         * Get [OutstreamInitialRendering] from int
         *
         * @param value [Int]
         * @return [OutstreamInitialRendering]
         * @throws NoSuchElementException if no match found
         */
        fun fromInt(value: Int): OutstreamInitialRendering = OutstreamInitialRendering.values().first { it.value == value }
    }
}
