package com.velsarix.android

import android.content.Context

/**
 * Builds the process-wide settings manager over the SDK's own preferences file.
 */
internal object SettingsManagerFactory {
    @JvmField
    val factory: (Context) -> Any? = { context -> PNSettingsManager(context, PNSharedPreferences(context, "PNSettings")) }
}
