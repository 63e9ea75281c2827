package com.elnefen.android.hub

import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Executes the given [block] and waits until at least
 * [minimumDurationMs] to finish.
 */
suspend fun executeWithMinimumDuration(
    minimumDurationMs: Long,
    block: suspend () -> Unit
) {
    // Wall-clock time is used, so a clock change during the block can stretch or skip the wait.
    val start = System.currentTimeMillis()
    block()
    val end = System.currentTimeMillis()

    val durationBetween = end - start
    // Only the remainder is delayed; a block taking 300 ms with a 500 ms minimum waits 200 ms
    // more, and a slower block adds nothing.
    if (durationBetween < minimumDurationMs) {
        delay(minimumDurationMs - durationBetween)
    }
}

/**
 * A more convenient way to wait until [producer] returns false
 * or times out if [timeout] is reached.
 * The method delays by 20 milliseconds between invocations.
 * @return a nullable boolean. Null only if the [timeout] was reached.
 */
suspend fun waitUntilIsFalse(
    timeout: Long,
    producer: () -> Boolean
): Boolean? {
    // True maps to null so polling continues; false is the first non-null value and ends the wait.
    return waitUntilNotNull(timeout) { if (producer()) null else false }
}

/**
 * Waits until [producer] returns a non-null value and times
 * out if the [timeout] is reached.
 * An example use case is waiting on an auth token to be
 * available or when a watch has been
 * requested to be refreshed or updated.
 * The method delays by 20 milliseconds between invocations.
 *
 * @return The non-nullable `T` object [producer] returned.
 * Null value is returned only if [producer] didn't produce
 * a non-null [T].
 */
suspend fun <T> waitUntilNotNull(
    timeout: Long,
    producer: () -> T?
): T? {
    // The timeout cancels the delay loop, so a producer that never yields non-null gives null
    // rather than hanging.
    return withTimeoutOrNull(timeout) {
        // Checked once before any delay, so an already available value returns immediately.
        var result: T? = producer.invoke()
        while (result == null) {
            delay(20)
            result = producer.invoke()
        }
        result
    }
}
