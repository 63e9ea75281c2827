package com.torneren.android.app.utils

import android.location.Location

/**
 * All calls are suspending and report success as a Boolean rather than throwing.
 */
interface LightningAlertManagerInterface {
    /**
     * Registers a lightning alert around the user's location.
     * @return the success status of the call
     */
    suspend fun registerForNearbyLightning(needFreshLocation: Boolean): Boolean

    /**
     * Unregisters the lightning alert.
     * @return the success status of the call
     */
    suspend fun unregisterForNearbyLightning(): Boolean
    
    /**
     * Updates the lightning alert registration with the given location if needed.
     * @param location the new location to set
     * @return the success status of the call
     */
    suspend fun updateLightningAlertRegistrationIfNeeded(location: Location): Boolean
}
