package com.welredor.android.common

/**
 * A small key-value store of strings kept on the device.
 */
interface Repository {
    fun store(key: String, value: String)

    fun get(key: String): String?

    fun clear(key: String)

    /** Removes every key. */
    fun clear()
}
