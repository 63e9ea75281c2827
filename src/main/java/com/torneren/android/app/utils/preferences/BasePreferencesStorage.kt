/*
 * Declares the typed read and write operations every preferences class here uses; each getter
 * takes the value to return when its key has no stored entry.
 */
package com.torneren.android.app.utils.preferences

/**
 * Generic preferences storage interface to define the contract of READ/WRITE operations.
 */
public interface BasePreferencesStorage {
    public fun saveString(key: String, value: String)
    public fun getString(key: String, defaultValue: String): String
    public fun saveStringSet(key: String, value: Set<String>)
    public fun getStringSet(key: String, defaultValue: Set<String>): Set<String>
    public fun saveInt(key: String, value: Int)
    public fun getInt(key: String, defaultValue: Int): Int
    public fun saveBoolean(key: String, value: Boolean)
    /**
     * Only getBoolean has a default argument, false.
     */
    public fun getBoolean(key: String, defaultValue: Boolean = false): Boolean
    public fun remove(key: String)
}
