/*
 * Declares read-write severe weather alert settings: on/off flags, saved latitude and longitude
 * pairs stored as strings, and an array of zip codes.
 */
package com.torneren.android.app.feature_severe_weather

interface SevereWeatherStore {
    var isFollowMeEnabled: Boolean
    var isStormApproachingEnabled: Boolean
    /**
     * Coordinates are typed as String, so callers parse and format them themselves.
     */
    var savedStormApproachingLatitude: String
    var savedStormApproachingLongitude: String
    var isLightningNearbyEnabled: Boolean
    var savedLightningNearbyLatitude: String
    var savedLightningNearbyLongitude: String
    var severeWeatherZips: Array<String>
}
