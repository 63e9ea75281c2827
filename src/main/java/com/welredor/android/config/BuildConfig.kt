package com.welredor.android.config

/**
 * Build settings of the SDK library.
 */
object BuildConfig {
    const val DEBUG: Boolean = false
    const val SDK_VERSION: String = "1.0.0"
}
