/*
 * Ad break kinds, each mapped to an integer code from 1 to 3.
 */
package com.quadator.connatixplayersdk.external.models

enum class AdBreakType(val value: Int) {
    ALL(1),
    SINGLE_AD(2),
    AD_POD(3);

    companion object {
        /**
         * An unknown code such as 4 throws NoSuchElementException.
         */
        fun fromInt(value: Int): AdBreakType = values().first { it.value == value }
    }
}
