package com.welredor.android.engine

/**
 * The id of this install, kept across sessions.
 */
interface DeviceIdProvider {
    fun deviceId(): String
}
