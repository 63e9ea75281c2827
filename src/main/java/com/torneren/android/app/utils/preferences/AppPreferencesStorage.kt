package com.torneren.android.app.utils.preferences

import android.content.Context
import android.content.SharedPreferences
import com.torneren.android.app.R
import com.torneren.android.app.utils.kotlinextensions.LOG_TAG
import timber.log.Timber

/**
 * An implementation of [BasePreferencesStorage] that will read and write into two separated [SharedPreferences].
 * The method [saveDefaultPreferenceString] and [getDefaultPreferenceString] will read and save into the default [SharedPreferences]
 * of the application.
 */
public class AppPreferencesStorage(private val context: Context) : BasePreferencesStorage {

    /**
     * Both files open lazily on first access, so building this class touches no preferences.
     */
    private val appPreferencesLazy = lazy {
        context.getSharedPreferences(
            context.resources.getString(R.string.PREF_FILE),
            Context.MODE_PRIVATE,
        )
    }

    /**
     * Separate from the app file: keys written here are not visible through getPreferences().
     */
    private val defaultPreferencesLazy = lazy {
        androidx.preference.PreferenceManager.getDefaultSharedPreferences(context)
    }

    private fun getDefaultPreferences(): SharedPreferences = defaultPreferencesLazy.value

    private fun getAppPreferences(): SharedPreferences = appPreferencesLazy.value

    /**
     * Every BasePreferencesStorage override calls this with the default false, so they only use
     * the app file.
     */
    fun getPreferences(isDefault: Boolean = false): SharedPreferences {
        return if (isDefault) {
            getDefaultPreferences()
        } else {
            getAppPreferences()
        }
    }

    @Suppress("MagicNumber")
    override fun saveString(key: String, value: String) {
        // commit() writes synchronously and returns false on failure; failure is logged, not
        // thrown.
        if (!getPreferences().edit().putString(key, value).commit()) {
            logSaveError(key, value)
        }
    }

    /**
     * The null fallback keeps the non-null contract if getString returns null.
     */
    override fun getString(key: String, defaultValue: String): String =
        getPreferences().getString(key, defaultValue) ?: defaultValue

    override fun saveStringSet(key: String, value: Set<String>) {
        if (!getPreferences().edit().putStringSet(key, value).commit()) {
            logSaveError(key, value.toString())
        }
    }

    /**
     * The returned set comes from SharedPreferences; callers should copy it before changing it.
     */
    override fun getStringSet(key: String, defaultValue: Set<String>): Set<String> =
        getPreferences().getStringSet(key, defaultValue) ?: defaultValue

    override fun saveInt(key: String, value: Int) {
        if (!getPreferences().edit().putInt(key, value).commit()) {
            logSaveError(key, value.toString())
        }
    }

    override fun getInt(key: String, defaultValue: Int): Int = getPreferences().getInt(key, defaultValue)

    override fun saveBoolean(key: String, value: Boolean) {
        if (!getPreferences().edit().putBoolean(key, value).commit()) {
            logSaveError(key, value.toString())
        }
    }

    override fun getBoolean(key: String, defaultValue: Boolean): Boolean =
        getPreferences().getBoolean(key, defaultValue)

    override fun remove(key: String) {
        // The commit result is ignored here, so a failed removal is not logged.
        getPreferences().edit().remove(key).commit()
    }

    private fun logSaveError(key: String, value: String) {
        Timber.tag(LOG_TAG).e("Error saving value to the Shared Preferences. key: $key - value: $value")
    }

    /**
     * Saves a string value into Default [SharedPreferences].
     * A null or blank value removes the key instead.
     * @param key the key under which the value is stored.
     * @param value the value is a string to be stored.
     */
    public fun saveDefaultPreferenceString(key: String, value: String?) {
        // Skips the write when the stored value already matches; a null value with the key absent
        // also matches.
        if (getDefaultPreferences().getString(key, null) != value) {
            getDefaultPreferences().edit().let {
                // Blank strings such as " " are removed rather than stored.
                if (value.isNullOrBlank()) {
                    it.remove(key)
                } else {
                    it.putString(key, value)
                }
                it.commit()
            }
        }
    }

    /**
     * Gets a string value from Default [SharedPreferences].
     * @param key the key is a string value to be read and to be retrieved.
     * @param defaultValue the defaultValue is a string value returned if key is not found in [SharedPreferences]
     *
     * @return the string associated to the key or the default value if key is not found.
     */
    public fun getDefaultPreferenceString(key: String, defaultValue: String): String {
        // Reads only the default file, never the app file.
        return getDefaultPreferences().getString(key, defaultValue) ?: defaultValue
    }
}
