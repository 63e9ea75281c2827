package com.torneren.android.app.utils.preferences

import com.torneren.android.app.utils.IZipStore

/**
 * Shares every key with WeatherPreferences, so both read and write the same zip values; renaming a
 * key in one alone splits them.
 */
class ZipPreferences(private val storage: BasePreferencesStorage) : IZipStore {

    override fun getDefaultZipString(): String =
        storage.getString("PREFS_DEFAULT_ZIPCODE", "")

    override fun setDefaultZipString(zip: String) {
        storage.saveString("PREFS_DEFAULT_ZIPCODE", zip)
    }

    override fun getUserManuallyInputtedZipString(): String =
        storage.getString("PREFS_USER_MANUALLY_INPUTTED_ZIPCODE", "")

    override fun setUserManuallyInputtedZipString(zip: String) {
        storage.saveString("PREFS_USER_MANUALLY_INPUTTED_ZIPCODE", zip)
    }

    /**
     * A JSON string stored unchanged; "" means no queries have been saved.
     */
    override fun getZipQueries(): String =
        storage.getString("PREFS_ZIP_QUERIES", "")

    override fun setZipQueries(queriesJson: String) {
        storage.saveString("PREFS_ZIP_QUERIES", queriesJson)
    }

    override fun getUserLocationZip(): String =
        storage.getString("PREFS_USER_LOCATION_ZIPCODE", "")

    override fun setUserLocationZip(value: String) {
        storage.saveString("PREFS_USER_LOCATION_ZIPCODE", value)
    }

    /**
     * Read-only here; the flag is written through SevereWeatherStore under the same key.
     */
    override fun isFollowMeEnabled(): Boolean =
        storage.getBoolean("follow_me_weather_enabled", false)
}
