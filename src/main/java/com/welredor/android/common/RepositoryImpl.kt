/*
 * Stores raw strings by key. Each write opens its own editor and applies it, so a value is visible
 * in memory at once but is written to disk in the background.
 */
package com.welredor.android.common

import android.content.Context
import com.squareup.moshi.Moshi

/**
 * A Repository in the app's shared preferences, one preferences file per [name].
 */
class RepositoryImpl(
    name: String,
    context: Context,
    @Suppress("unused") private val moshi: Moshi,
) : Repository {
    private val preferences = context.getSharedPreferences("com.welredor.android.$name", Context.MODE_PRIVATE)

    override fun store(key: String, value: String) {
        preferences.edit().putString(key, value).apply()
    }

    override fun get(key: String): String? = preferences.getString(key, null)

    override fun clear(key: String) {
        preferences.edit().remove(key).apply()
    }

    /**
     * Empties the whole preferences file of this name, including keys that no RepositoryKey
     * declares.
     */
    override fun clear() {
        preferences.edit().clear().apply()
    }
}
