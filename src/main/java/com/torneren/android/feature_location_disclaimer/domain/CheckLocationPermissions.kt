/*
 * Builds a LocationPermissionStatus from the context's current foreground and background location
 * permission checks, which are read fresh on each execute call.
 */
package com.torneren.android.feature_location_disclaimer.domain

import android.content.Context
import com.elnefen.android.hub.androidutils.permissions.hasBackgroundLocationPermissions
import com.elnefen.android.hub.androidutils.permissions.hasLocationPermissions

class CheckLocationPermissions(private val context: Context) {

    fun execute(): LocationPermissionStatus {
        return LocationPermissionStatus(
            context.hasLocationPermissions(),
            context.hasBackgroundLocationPermissions()
        )
    }
}
