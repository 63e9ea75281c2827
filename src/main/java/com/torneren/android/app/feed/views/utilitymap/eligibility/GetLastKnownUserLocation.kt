package com.torneren.android.app.feed.views.utilitymap.eligibility

import android.location.Location
import com.torneren.android.app.utils.location.FusedLocationApiHelper

/** The user's last known location as the location helper holds it, or null when none is known yet. */
class GetLastKnownUserLocation(private val locationHelper: FusedLocationApiHelper) {
    fun execute(): Location? = locationHelper.currentLocation
}
