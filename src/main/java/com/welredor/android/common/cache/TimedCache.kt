/*
 * Holds one value that get returns only while less than the timeout has passed since the last set,
 * measured with the injected clock.
 */
package com.welredor.android.common.cache

import java.util.concurrent.TimeUnit

internal class TimedCache<T : Any>(
    private val timeout: Long,
    private val unit: TimeUnit,
    private val getCurrentTimeMillis: () -> Long
) : Cache<T> {
    /**
     * Timestamp 0 with a null value makes an unset cache read as null.
     */
    private var valueAndTimestamp: Pair<T?, Long> = Pair(null, 0)

    override fun get(): T? {
        val (value, timestamp) = valueAndTimestamp
        // With a 5 second timeout and a set at 1000 ms, get returns the value at 5999 ms and null
        // at 6000 ms.
        return if ((getCurrentTimeMillis() - timestamp) < unit.toMillis(timeout)) {
            value
        } else {
            null
        }
    }

    override fun set(value: T) {
        valueAndTimestamp = Pair(value, getCurrentTimeMillis())
    }
}
