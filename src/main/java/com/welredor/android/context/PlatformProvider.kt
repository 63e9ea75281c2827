package com.welredor.android.context

/**
 * An abstraction of detecting the current platform.
 */
internal interface PlatformProvider {
    /**
     * Implementations decide the device family; callers only read the result.
     */
    val platform: Platform
}
