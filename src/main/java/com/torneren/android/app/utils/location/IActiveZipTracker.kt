/*
 * Declares a zip tracker's state: several zip sources (default, follow-me, current-location,
 * manual) feeding a read-only activeZip, plus hooks for location-button and manual entry.
 */
package com.torneren.android.app.utils.location

interface IActiveZipTracker {

    var zipQueries: String
    var defaultZip: String
    val isFollowMeEnabled: Boolean

    var followMeZip: String

    var userCurrentLocationZip: String?

    var userManuallyInputtedZip: String

    val activeZip: String

    fun updateCurrentUserLocation()
    var shouldWaitForCurrentZipUpdate: Boolean

    fun onUserGotZipViaLocationButton(zip: String)

    fun onUserManuallyInputtedZip(zip: String)
}
