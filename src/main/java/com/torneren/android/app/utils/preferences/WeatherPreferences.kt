package com.torneren.android.app.utils.preferences

import com.torneren.android.app.R
import com.torneren.android.app.application.SevereWeatherStore
import com.torneren.android.app.utils.IZipStore
import com.torneren.android.app.utils.WeatherIconResourceStore

/**
 * Uses the same keys as WeatherIconPreferences, ZipPreferences and SevereWeatherPreferences, so
 * all of them share one set of stored values over the same storage; a key changed here must change
 * there too.
 */
class WeatherPreferences(private val storage: BasePreferencesStorage) :
    WeatherIconResourceStore, SevereWeatherStore, IZipStore {

    override fun getWeatherIconResId(): Int =
        storage.getInt("PREFS_WEATHER_ICON", R.drawable.bg_weather_clear)

    override fun setWeatherIconResId(iconId: Int) {
        // Unlike WeatherIconPreferences, exceptions from the save reach the caller.
        storage.saveInt("PREFS_WEATHER_ICON", iconId)
    }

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
     * Holds a JSON string as given; nothing here parses or validates it, and "" means none saved.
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
     * null means no zips saved; split on "" gives one empty element, which is treated as none.
     */
    override fun getSevereWeatherZips(): Array<String>? {
        val zips = storage.getString("severe_weather_zips", "")
        val split = zips.split(",").toTypedArray()
        return if (split.size > 1 || (split.size == 1 && split[0].isNotEmpty())) split else null
    }

    override fun setSevereWeatherZips(value: Array<String>?) {
        // A zip containing a comma would be read back as two entries.
        val joined = value?.joinToString(",") ?: ""
        storage.saveString("severe_weather_zips", joined)
    }

    /**
     * Same key as SevereWeatherPreferences and ZipPreferences, so all three report the same
     * follow-me setting.
     */
    override fun isFollowMeEnabled(): Boolean =
        storage.getBoolean("follow_me_weather_enabled", false)

    override fun setFollowMeEnabled(enabled: Boolean) {
        storage.saveBoolean("follow_me_weather_enabled", enabled)
    }

    override fun isLightningNearbyEnabled(): Boolean =
        storage.getBoolean("lightning_nearby_enabled", false)

    override fun setLightningNearbyEnabled(enabled: Boolean) {
        storage.saveBoolean("lightning_nearby_enabled", enabled)
    }

    override fun isStormApproachingEnabled(): Boolean =
        storage.getBoolean("storm_approaching_enabled", false)

    override fun setStormApproachingEnabled(enabled: Boolean) {
        storage.saveBoolean("storm_approaching_enabled", enabled)
    }

    /**
     * Stored as text with "0.0" as the default, so an unsaved value can't be told apart from a
     * real 0.0 coordinate.
     */
    override fun getSavedLightningNearbyLatitude(): String =
        storage.getString("lightning_nearby_latitude", "0.0")

    override fun getSavedLightningNearbyLongitude(): String =
        storage.getString("lightning_nearby_longitude", "0.0")

    override fun getSavedStormApproachingLatitude(): String =
        storage.getString("storm_approaching_latitude", "0.0")

    override fun getSavedStormApproachingLongitude(): String =
        storage.getString("storm_approaching_longitude", "0.0")

    override fun setSavedLightningNearbyLatitude(locationString: String) {
        storage.saveString("lightning_nearby_latitude", locationString)
    }

    override fun setSavedLightningNearbyLongitude(locationString: String) {
        storage.saveString("lightning_nearby_longitude", locationString)
    }

    override fun setSavedStormApproachingLatitude(locationString: String) {
        storage.saveString("storm_approaching_latitude", locationString)
    }

    override fun setSavedStormApproachingLongitude(locationString: String) {
        storage.saveString("storm_approaching_longitude", locationString)
    }
}
