/*
 * Suspends while the Sdk's jitter end-time producer initialises.
 */
package net.sydalor.android.functions

import com.welredor.android.internal.Sdk

internal suspend fun Sdk.initialiseJitter() {
    jitterEndTimeProducer.initialise()
}
