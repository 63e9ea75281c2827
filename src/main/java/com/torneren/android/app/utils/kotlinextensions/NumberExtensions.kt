/*
 * Formats integers into weather strings from string resources, clamping the precipitation chance
 * to 0–100 first, and bounds a nullable integer to a range.
 */
package com.torneren.android.app.utils.kotlinextensions

import android.content.Context
import torneren.android.feature_common.R

/**
 * A null receiver yields min; otherwise 150.clamp(0, 100) gives 100 and -5.clamp(0, 100) gives 0.
 */
fun Int?.clamp(min: Int, max: Int): Int = this?.let {
    maxOf(min, minOf(it, max))
} ?: min

fun Int.getFormattedChancePrecip(context: Context) = context.resources.getString(
    R.string.weather_chance_precip
).format(maxOf(0, minOf(this, 100)))

fun Int.getFormattedTempDegrees(context: Context) = context.resources.getString(
    R.string.weather_temp
).format(this)

fun Int.getFormattedTempInF(context: Context) = context.resources.getString(
    R.string.weather_temp_f
).format(this.toString())
