package com.torneren.android.app.utils.preferences

import com.torneren.android.app.application.SevereWeatherStore

/**
 * Implementation of SevereWeatherStore that uses BasePreferencesStorage
 */
class SevereWeatherPreferences(private val storage: BasePreferencesStorage) : SevereWeatherStore {
    
    /**
     * Returns null, not an empty array, when nothing is stored; a stored value always yields at
     * least one element from split.
     */
    override fun getSevereWeatherZips(): Array<String>? {
        val zips = storage.getString("severe_weather_zips", "")
        // Zips are kept as one comma-joined string, so an entry that itself contains a comma would
        // come back as two zips.
        val split = zips.split(",").toTypedArray()
        // split on "" gives [""], so that single empty element means no zips; ",a" or "a," still
        // passes and keeps the empty element.
        return if (split.size > 1 || split.size == 1 && split[0].isNotEmpty()) split else null
    }

    override fun setSevereWeatherZips(value: Array<String>?) {
        // Both null and an empty array store "", which the getter reads back as null.
        val joined = value?.joinToString(",") ?: ""
        storage.saveString("severe_weather_zips", joined)
    }

    override fun isFollowMeEnabled(): Boolean {
        return storage.getBoolean("follow_me_weather_enabled", false)
    }

    override fun setFollowMeEnabled(enabled: Boolean) {
        storage.saveBoolean("follow_me_weather_enabled", enabled)
    }

    override fun isLightningNearbyEnabled(): Boolean {
        return storage.getBoolean("lightning_nearby_enabled", false)
    }

    override fun setLightningNearbyEnabled(enabled: Boolean) {
        storage.saveBoolean("lightning_nearby_enabled", enabled)
    }

    override fun isStormApproachingEnabled(): Boolean {
        return storage.getBoolean("storm_approaching_enabled", false)
    }

    override fun setStormApproachingEnabled(enabled: Boolean) {
        storage.saveBoolean("storm_approaching_enabled", enabled)
    }

    /**
     * Coordinates are stored as strings; "0.0" is returned when no value was ever saved.
     */
    override fun getSavedLightningNearbyLatitude(): String {
        return storage.getString("lightning_nearby_latitude", "0.0")
    }

    override fun getSavedLightningNearbyLongitude(): String {
        return storage.getString("lightning_nearby_longitude", "0.0")
    }

    override fun getSavedStormApproachingLatitude(): String {
        return storage.getString("storm_approaching_latitude", "0.0")
    }

    override fun getSavedStormApproachingLongitude(): String {
        return storage.getString("storm_approaching_longitude", "0.0")
    }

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
