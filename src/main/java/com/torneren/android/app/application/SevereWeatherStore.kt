/*
 * Contract for severe-weather settings: the zips array, the enable flags for each alert, and the
 * saved lightning and storm coordinates, which are kept as strings.
 */
package com.torneren.android.app.application

interface SevereWeatherStore {
    // Severe Weather
    var severeWeatherZips: Array<String>?

    var isFollowMeEnabled: Boolean

    var isStormApproachingEnabled: Boolean

    var isLightningNearbyEnabled: Boolean

    var savedLightningNearbyLatitude: String

    var savedLightningNearbyLongitude: String

    var savedStormApproachingLatitude: String

    var savedStormApproachingLongitude: String
}
