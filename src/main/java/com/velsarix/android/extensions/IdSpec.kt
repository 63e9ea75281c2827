package com.velsarix.android.extensions

/**
 * Notification small icon edge in pixels for each screen density bucket.
 */
internal enum class IdSpec(val size: Int) {
    MDPI(24),
    HDPI(36),
    XHDPI(48),
    XXHDPI(72),
    XXXHDPI(96),
}
