package com.torneren.android.app.utils.location

/**
 * Reasons a location or location-name lookup can fail.
 */
enum class LocationError {
    LOCATION_DISCLAIMER_NOT_ACCEPTED,
    NO_PERMISSION,
    PLAY_SERVICES_NOT_AVAILABLE,
    LOCATION_NOT_ENABLED,
    FAILED_TO_GET_LOCATION,
    COULD_NOT_GET_LOC_NAME,
    UNKNOWN
}
