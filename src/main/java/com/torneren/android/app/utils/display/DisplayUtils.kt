/*
 * Reads the screen size in pixels from an activity's display metrics, and whether the device is
 * interactive from the power service.
 */
package com.torneren.android.app.utils.display

import android.app.Activity
import android.content.Context
import android.os.PowerManager

fun Activity.getDisplayDimensions(): DisplayDimensions {
  return with(resources.displayMetrics) {
    DisplayDimensions(heightPixels, widthPixels)
  }
}

fun Context.isScreenOn(): Boolean {
  val manager = getSystemService(Context.POWER_SERVICE) as PowerManager
  return manager.isInteractive
}
