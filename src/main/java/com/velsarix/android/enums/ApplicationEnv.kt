/*
 * A two-valued switch between development and production runs, with no extra data.
 */
package com.velsarix.android.enums

enum class ApplicationEnv {
    DEVELOPMENT,
    PRODUCTION
}
