/*
 * Combines icon, zip and severe-weather settings in one class that implements all three store
 * interfaces over a single BasePreferencesStorage. It uses the same key strings as
 * WeatherIconPreferences, ZipPreferences and SevereWeatherPreferences, so any of those built over
 * the same storage reads and writes the same values. Each property goes straight to storage with
 * no cached state, so no call order is needed.
 */
package com.torneren.android.app.utils.preferences

import com.torneren.android.app.R
import com.torneren.android.app.application.SevereWeatherStore
import com.torneren.android.app.utils.IZipStore
import com.torneren.android.app.utils.WeatherIconResourceStore

class WeatherPreferences(private val storage: BasePreferencesStorage) :
    WeatherIconResourceStore, SevereWeatherStore, IZipStore {

    /**
     * Falls back to the bg_weather_clear drawable when no icon ID is stored; unlike
     * WeatherIconPreferences, this setter lets storage exceptions reach the caller.
     */
    override var weatherIconResId: Int
        get() =
            storage.getInt("PREFS_WEATHER_ICON", R.drawable.bg_weather_clear)
        set(iconId) {
            storage.saveInt("PREFS_WEATHER_ICON", iconId)
        }

    /**
     * All four zip keys are read with "" as the default, so an unset zip comes back as an empty
     * string rather than null.
     */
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
            // The queries string is saved exactly as given, and any encoding or parsing is left to
            // callers.
            storage.saveString("PREFS_ZIP_QUERIES", queriesJson)
        }

    override var userLocationZip: String
        get() =
            storage.getString("PREFS_USER_LOCATION_ZIPCODE", "")
        set(value) {
            storage.saveString("PREFS_USER_LOCATION_ZIPCODE", value)
        }

    override var severeWeatherZips: Array<String>?
        get() {
            val zips = storage.getString("severe_weather_zips", "")
            val split = zips.split(",").toTypedArray()
            // An empty stored string splits into one empty element and yields null, while
            // "12345,67890" yields a two-element array.
            return if (split.size > 1 || (split.size == 1 && split[0].isNotEmpty())) split else null
        }
        set(value) {
            // Null and an empty array are both saved as "", which reads back as null.
            val joined = value?.joinToString(",") ?: ""
            storage.saveString("severe_weather_zips", joined)
        }

    /**
     * Shares the follow_me_weather_enabled key that ZipPreferences exposes read-only.
     */
    override var isFollowMeEnabled: Boolean
        get() =
            storage.getBoolean("follow_me_weather_enabled", false)
        set(enabled) {
            storage.saveBoolean("follow_me_weather_enabled", enabled)
        }

    override var isLightningNearbyEnabled: Boolean
        get() =
            storage.getBoolean("lightning_nearby_enabled", false)
        set(enabled) {
            storage.saveBoolean("lightning_nearby_enabled", enabled)
        }

    override var isStormApproachingEnabled: Boolean
        get() =
            storage.getBoolean("storm_approaching_enabled", false)
        set(enabled) {
            storage.saveBoolean("storm_approaching_enabled", enabled)
        }

    override var savedLightningNearbyLatitude: String
        get() =
            storage.getString("lightning_nearby_latitude", "0.0")
        set(locationString) {
            storage.saveString("lightning_nearby_latitude", locationString)
        }

    override var savedLightningNearbyLongitude: String
        get() =
            storage.getString("lightning_nearby_longitude", "0.0")
        set(locationString) {
            storage.saveString("lightning_nearby_longitude", locationString)
        }

    override var savedStormApproachingLatitude: String
        get() =
            storage.getString("storm_approaching_latitude", "0.0")
        set(locationString) {
            storage.saveString("storm_approaching_latitude", locationString)
        }

    override var savedStormApproachingLongitude: String
        get() =
            storage.getString("storm_approaching_longitude", "0.0")
        set(locationString) {
            storage.saveString("storm_approaching_longitude", locationString)
        }

}
