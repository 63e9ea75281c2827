/*
 * Wraps one private SharedPreferences file named by the caller: every write goes through edit(),
 * which picks the typed put from the value's runtime type, and reads return null or a default when
 * the key is missing.
 */
package com.velsarix.android

import android.content.Context
import android.content.SharedPreferences

/**
 * Typed access to one SharedPreferences file of the SDK. Absent keys read as null (or the given
 * default); put() applies asynchronously, putWithCommit() writes synchronously.
 */
internal class PNSharedPreferences(context: Context, name: String) {
    val prefs: SharedPreferences = context.getSharedPreferences(name, Context.MODE_PRIVATE)

    fun put(key: String, value: Any?) {
        edit(key, value).apply()
    }

    fun putWithCommit(key: String, value: Any?) {
        edit(key, value).commit()
    }

    private fun edit(key: String, value: Any?): SharedPreferences.Editor {
        val editor = prefs.edit()
        when (value) {
            // Null removes the key, so put(key, null) later reads as absent; a Double is narrowed
            // to Float and loses precision, and any other type is stored as its toString().
            null -> editor.remove(key)
            is String -> editor.putString(key, value)
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            is Boolean -> editor.putBoolean(key, value)
            is Float -> editor.putFloat(key, value)
            is Double -> editor.putFloat(key, value.toFloat())
            else -> editor.putString(key, value.toString())
        }
        return editor
    }

    fun contains(key: String): Boolean = prefs.contains(key)

    fun getString(key: String): String? = prefs.getString(key, null)

    /**
     * The contains() check lets a stored 0 differ from a missing key, which reads as null.
     */
    fun getInt(key: String): Int? = if (prefs.contains(key)) prefs.getInt(key, 0) else null

    fun getLong(key: String, default: Long = 0L): Long = prefs.getLong(key, default)

    /**
     * A missing key and a stored false both read as false.
     */
    fun getBoolean(key: String): Boolean = prefs.getBoolean(key, false)

    @Suppress("UNCHECKED_CAST")
    fun <T> get(key: String, default: T? = null): T? = (prefs.all[key] as T?) ?: default

    fun remove(key: String) {
        prefs.edit().remove(key).apply()
    }
}
