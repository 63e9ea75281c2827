/*
 * Log severities run from VERBOSE up to NONE, and names are parsed case-insensitively with a
 * fallback to DEFAULT.
 */
package com.velsarix.android.enums

enum class PNLogLevel {
    VERBOSE,
    DEBUG,
    INFO,
    WARN,
    ERROR,
    CRITICAL,
    NONE;

    companion object {

        val DEFAULT = NONE

        /**
         * Null or unrecognized text yields DEFAULT, which is NONE; for example "warn" uppercases
         * to WARN, while "warning" falls back.
         */
        internal fun from(string: String?): PNLogLevel {
            return when(string?.uppercase()) {
                VERBOSE.name -> VERBOSE
                DEBUG.name -> DEBUG
                INFO.name -> INFO
                WARN.name -> WARN
                ERROR.name -> ERROR
                CRITICAL.name -> CRITICAL
                NONE.name -> NONE
                else -> DEFAULT
            }
        }

    }
}
