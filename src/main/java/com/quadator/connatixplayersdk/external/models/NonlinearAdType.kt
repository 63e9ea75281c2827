/*
 * Codes nonlinear ad types as 0 for BANNER and 1 for VIDEO.
 */
package com.quadator.connatixplayersdk.external.models

enum class NonlinearAdType(val value: Int) {
    BANNER(0),
    VIDEO(1);

    companion object {
        /**
         * Any other code throws NoSuchElementException.
         */
        fun fromInt(value: Int) = NonlinearAdType.values().first { it.value == value }
    }
}
