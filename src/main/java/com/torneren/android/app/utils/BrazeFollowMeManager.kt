/*
 * Contract for pushing the user's current zip and location geohash into Braze, where each call
 * reports its result as a Boolean.
 */
package com.torneren.android.app.utils

import android.location.Location

interface BrazeFollowMeManager {
    fun executeFollowMeWeather(zip: String): Boolean
    fun sendUserGeoHashToBraze(location: Location?): Boolean
    fun updateBrazeCurrentZip(curretLocationZip: String): Boolean
}
