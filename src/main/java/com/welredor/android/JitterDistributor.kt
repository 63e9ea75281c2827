/*
 * Turns a configured jitter into the delay actually used. Default picks a random value at or below
 * the configured value, limited to 0..9999 ms. NoOp returns the configured value unchanged.
 */
package com.welredor.android

import kotlin.random.Random

internal fun interface JitterDistributor : Function1<Long, Long> {
    companion object {
        object Default : JitterDistributor {
            override fun invoke(configJitterMs: Long): Long {
                // caps the jitter at an upper bound of 10 seconds
                val timespanMs = (configJitterMs + 1).coerceAtMost(10_000L)
                // With a configured 499 the bound is 500 and the result falls in 0..499. With
                // 20000 it falls in 0..9999. With a negative config the bound is at most 0, so the
                // result is 0.
                return if (timespanMs > 0) {
                    Random.nextLong(timespanMs)
                } else {
                    0
                }
            }
        }

        internal object NoOp : JitterDistributor {
            override fun invoke(configJitterMs: Long) = configJitterMs
        }
    }
}
