/*
 * Exposes zip-code settings as properties mapped to fixed keys in BasePreferencesStorage. Each
 * property is read or written directly, with "" as the read default.
 */
package com.torneren.android.app.utils.preferences

import com.torneren.android.app.utils.IZipStore

class ZipPreferences(private val storage: BasePreferencesStorage) : IZipStore {

    override var defaultZipString: String
        get() =
            storage.getString("PREFS_DEFAULT_ZIPCODE", "")
        set(zip) {
            storage.saveString("PREFS_DEFAULT_ZIPCODE", zip)
        }

    override var userManuallyInputtedZipString: String
        get() =
            storage.getString("PREFS_USER_MANUALLY_INPUTTED_ZIPCODE", "")
        set(zip) {
            storage.saveString("PREFS_USER_MANUALLY_INPUTTED_ZIPCODE", zip)
        }

    override var zipQueries: String
        get() =
            storage.getString("PREFS_ZIP_QUERIES", "")
        set(queriesJson) {
            storage.saveString("PREFS_ZIP_QUERIES", queriesJson)
        }

    override var userLocationZip: String
        get() =
            storage.getString("PREFS_USER_LOCATION_ZIPCODE", "")
        set(value) {
            storage.saveString("PREFS_USER_LOCATION_ZIPCODE", value)
        }

    /**
     * This property is read-only here, so the class can report the follow-me flag but not change
     * it; the severe-weather stores write the flag under the same key.
     */
    override val isFollowMeEnabled: Boolean
        get() =
            storage.getBoolean("follow_me_weather_enabled", false)
}
