/*
 * Opens the app's private SharedPreferences file, and falls back to a separate "default_prefs"
 * file if opening throws.
 */
package com.torneren.android.app.utils.preferences

import android.content.Context
import android.content.SharedPreferences

import com.elnefen.android.hub.LOG_TAG

/**
 * Manager class that provides SharedPreferences
 */
class SharedPreferencesManager(private val context: Context) {
    
    fun provideSharedPreferences(): SharedPreferences {
        return try {
            context.getSharedPreferences("com.torneren.android", Context.MODE_PRIVATE)
        } catch (e: Exception) {
            println("$LOG_TAG E: Failed to provide SharedPreferences")
            e.printStackTrace()
            // Fallback to default shared preferences
            context.getSharedPreferences("default_prefs", Context.MODE_PRIVATE)
        }
    }
}
