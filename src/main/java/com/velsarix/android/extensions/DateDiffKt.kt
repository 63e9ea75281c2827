/*
 * Converts the millisecond gap between two Date values into a chosen TimeUnit, and formats a count
 * of seconds as hours, minutes and seconds.
 */
package com.velsarix.android.extensions

import java.util.Date
import java.util.concurrent.TimeUnit

inline fun Date.elapsedSince(
    unit: TimeUnit,
    since: Date = Date()
) : Long {
    // Positive when this date is later than since. Conversions truncate toward zero, so a 1999 ms
    // gap gives 1 in SECONDS.
    val elapsed = time - since.time
    return when (unit) {
        TimeUnit.NANOSECONDS -> TimeUnit.MILLISECONDS.toNanos(elapsed)
        TimeUnit.MICROSECONDS -> TimeUnit.MILLISECONDS.toMicros(elapsed)
        TimeUnit.MILLISECONDS -> elapsed
        TimeUnit.SECONDS -> TimeUnit.MILLISECONDS.toSeconds(elapsed)
        TimeUnit.MINUTES -> TimeUnit.MILLISECONDS.toMinutes(elapsed)
        TimeUnit.HOURS -> TimeUnit.MILLISECONDS.toHours(elapsed)
        TimeUnit.DAYS -> TimeUnit.MILLISECONDS.toDays(elapsed)
    }
}

/**
 * Seconds as hours, minutes and seconds, e.g. 3725.0 gives "1h 2m 5s".
 */
fun Double.toElapsedTimeString(): String {
    // The fraction is dropped before splitting, so 59.9 gives "0h 0m 59s".
    val total = this.toLong()
    return "${total / 3600}h ${(total % 3600) / 60}m ${total % 60}s"
}
