/*
 * Persists severe-weather alert settings by mapping each property to a fixed key in the injected
 * BasePreferencesStorage. Nothing is cached, so each get reads storage and each set writes it at
 * once. The zip list is kept as one comma-joined string that is split again on read, while the
 * flags and coordinates are stored as plain booleans and strings.
 */
package com.torneren.android.app.utils.preferences

import com.torneren.android.app.application.SevereWeatherStore

/**
 * Implementation of SevereWeatherStore that uses BasePreferencesStorage
 */
class SevereWeatherPreferences(private val storage: BasePreferencesStorage) : SevereWeatherStore {
    
    override var severeWeatherZips: Array<String>?
        get() {
            // Passing "" as the default makes a never-saved list parse the same way as a cleared
            // one.
            val zips = storage.getString("severe_weather_zips", "")
            val split = zips.split(",").toTypedArray()
            // Splitting "" gives one empty element, so that case returns null; "12345" gives one
            // entry and "12345,67890" gives two.
            return if (split.size > 1 || split.size == 1 && split[0].isNotEmpty()) split else null
        }
        set(value) {
            // Null and an empty array are both saved as "", which the getter turns back into null,
            // and an entry containing a comma would come back as two entries.
            val joined = value?.joinToString(",") ?: ""
            storage.saveString("severe_weather_zips", joined)
        }

    override var isFollowMeEnabled: Boolean
        get() {
            return storage.getBoolean("follow_me_weather_enabled", false)
        }
        set(enabled) {
            storage.saveBoolean("follow_me_weather_enabled", enabled)
        }

    override var isLightningNearbyEnabled: Boolean
        get() {
            return storage.getBoolean("lightning_nearby_enabled", false)
        }
        set(enabled) {
            storage.saveBoolean("lightning_nearby_enabled", enabled)
        }

    override var isStormApproachingEnabled: Boolean
        get() {
            return storage.getBoolean("storm_approaching_enabled", false)
        }
        set(enabled) {
            storage.saveBoolean("storm_approaching_enabled", enabled)
        }

    override var savedLightningNearbyLatitude: String
        get() {
            // Coordinates are strings read with "0.0" as the default, so an unset coordinate looks
            // the same as a stored zero.
            return storage.getString("lightning_nearby_latitude", "0.0")
        }
        set(locationString) {
            storage.saveString("lightning_nearby_latitude", locationString)
        }

    override var savedLightningNearbyLongitude: String
        get() {
            return storage.getString("lightning_nearby_longitude", "0.0")
        }
        set(locationString) {
            storage.saveString("lightning_nearby_longitude", locationString)
        }

    override var savedStormApproachingLatitude: String
        get() {
            return storage.getString("storm_approaching_latitude", "0.0")
        }
        set(locationString) {
            storage.saveString("storm_approaching_latitude", locationString)
        }

    override var savedStormApproachingLongitude: String
        get() {
            return storage.getString("storm_approaching_longitude", "0.0")
        }
        set(locationString) {
            storage.saveString("storm_approaching_longitude", locationString)
        }

}
