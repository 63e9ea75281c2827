/*
 * Suspend operations that register, refresh by location and unregister storm-approaching alerts,
 * each returning a Boolean.
 */
package com.torneren.android.app.utils

import android.location.Location

interface StormAlertManagerInterface {
  suspend fun registerForStormApproaching(needFreshLocation: Boolean): Boolean
  suspend fun updateStormAlertRegistrationIfNeeded(location: Location): Boolean
  suspend fun unregisterForStormApproaching(): Boolean
}
