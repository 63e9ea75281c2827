/*
 * Maps a raw response-source string to a type by exact value match, otherwise UNKNOWN.
 */
package com.velsarix.android.models

enum class ResponseSource(val value: String) {
    WINDOW_RESIZE("_pnWindowResize"),
    UNKNOWN("");

    companion object {
        fun fromValue(value: String): ResponseSource =
            values().firstOrNull { it.value == value } ?: UNKNOWN
    }
}
