/*
 * Stores the chosen weather icon as a drawable resource ID in BasePreferencesStorage, and reads
 * bg_weather_clear when no ID has been saved.
 */
package com.torneren.android.app.utils.preferences

import com.elnefen.android.hub.LOG_TAG
import com.torneren.android.app.R
import com.torneren.android.app.utils.WeatherIconResourceStore

/**
 * Implementation of WeatherIconResourceStore that uses BasePreferencesStorage.
 */
class WeatherIconPreferences(private val storage: BasePreferencesStorage) : WeatherIconResourceStore {

    override var weatherIconResId: Int
        get() {
            return storage.getInt("PREFS_WEATHER_ICON", R.drawable.bg_weather_clear)
        }
        set(iconId) {
            // Save failures are caught and printed, so the caller is not told that a write failed;
            // reads are not guarded this way.
            try {
                storage.saveInt("PREFS_WEATHER_ICON", iconId)
            } catch (e: Exception) {
                println("$LOG_TAG E: Failed to save weather icon resource ID")
                e.printStackTrace()
            }
        }

}
