/*
 * Ad viewability policies, mapped to codes 0 and 1.
 */
package com.quadator.connatixplayersdk.external.models

enum class AdViewabilityPolicy(val value: Int) {
    DEF(0),
    STRICT(1);

    companion object {
        /**
         * Any other code, such as 2, throws NoSuchElementException.
         */
        fun fromInt(value: Int): AdViewabilityPolicy = values().first { it.value == value }
    }
}
