package com.torneren.android.app.utils

import timber.log.Timber

/**
 * Accepts only the exact lowercase names; no trimming or case folding, so "Prod" or " qa" is
 * rejected.
 */
fun isValidMagnumEnv(env: String): Boolean {
    if (env in setOf("prod", "stage", "qa")) return true
    // Only warn about a value that is present but unrecognized. A blank
    // value is tolerated silently.
    if (env.isNotBlank()) {
        Timber.tag("MagnumEnvUtils")
        Timber.w(null as Throwable?, "Invalid MAGNUM_ENV value: Invalid environment '$env'.")
    }
    return false
}
