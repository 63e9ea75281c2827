package com.velsarix.android.callbacks

import android.app.Activity

/**
 * Provides the Activity of the host platform.
 */
interface PNPlatformCallback {
    /**
     * May return null when no Activity is available.
     */
    fun platformActivity(): Activity?
}
