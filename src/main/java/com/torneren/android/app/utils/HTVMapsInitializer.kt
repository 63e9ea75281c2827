/*
 * Initializes the Google Maps SDK behind a Google Play Services check and keeps a success flag.
 * After the first successful initialize, later calls return true without repeating the work, while
 * a failed attempt can be retried.
 */
package com.torneren.android.app.utils

import android.content.Context
import androidx.compose.runtime.internal.StabilityInferred
import com.google.android.gms.maps.MapsInitializer
import com.elnefen.android.hub.androidutils.miscellaneous.LOG_TAG
import com.elnefen.android.hub.googleapiutils.hasGooglePlayServices
import timber.log.Timber

/**
 * Initializes the Google Maps SDK once and remembers whether it succeeded.
 */
@StabilityInferred(0)
class HTVMapsInitializer(private val appContext: Context) {
    /**
     * Becomes true only after MapsInitializer succeeds, so a missing Play Services or an exception
     * leaves it false and the next call tries again.
     */
    private var mapsInitialized = false
    
    fun initialize(): Boolean {
        if (mapsInitialized) {
            Timber.tag(LOG_TAG)
            Timber.d("Google Maps SDK is already initialized.")
            return true
        }
        
        // Check if Google Play Services is available before initializing
        if (!appContext.hasGooglePlayServices()) {
            Timber.tag(LOG_TAG)
            Timber.w(null as Throwable?, "Google Play Services not available; skipping Maps SDK initialization.")
            return false
        }
        
        return try {
            // Any exception thrown here skips the flag assignment and is reported as false by the
            // catch below.
            MapsInitializer.initialize(appContext)
            mapsInitialized = true
            Timber.tag(LOG_TAG)
            Timber.d("Google Maps SDK initialized successfully.")
            true
        } catch (e: Exception) {
            Timber.tag(LOG_TAG)
            Timber.w(e, "Error initializing Google Maps SDK.")
            false
        }
    }

    /**
     * Reports only past successes and never triggers initialization.
     */
    fun isInitialized(): Boolean = mapsInitialized
}
