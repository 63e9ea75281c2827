/*
 * Holds a display's height and width, which DisplayUtils fills in pixels.
 */
package com.torneren.android.app.utils.display

data class DisplayDimensions(
  val height: Int,
  val width: Int
)
