/*
 * Reads the wall clock in epoch milliseconds and converts such values to Date.
 */
package com.velsarix.android.util

import java.util.Date

internal object TimeUtils {
    fun nowMillis(): Long = System.currentTimeMillis()

    fun toDate(millis: Long): Date = Date(millis)
}
