/*
 * Turns a raw permission result code into GRANTED for 0, DENIED for -1, and DISMISSED for null or
 * any other value.
 */
package com.velsarix.android.enums

enum class PNPermissionResponse(rawValue: Int? = null) {
    GRANTED(0),
    DENIED(-1),
    DISMISSED;

    companion object {
        /**
         * Matches on the code itself, so from(1) and from(null) both give DISMISSED.
         */
        fun from(value: Int?): PNPermissionResponse {
            return when (value) {
                0 -> GRANTED
                -1 -> DENIED
                else -> DISMISSED
            }
        }
    }
}
