/*
 * Links a live activity to its handler id and notification id.
 */
package com.velsarix.android.liveactivities

data class ActivityState(
  val handlerId: String,
  val notificationId: Int
)
