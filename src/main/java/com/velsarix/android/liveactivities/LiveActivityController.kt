package com.velsarix.android.liveactivities

/**
 * Ends live activities by id.
 */
interface LiveActivityController {
    fun dismiss(activityId: String)
}
