/*
 * Forwards errors from listening for activations changes to the SDK's current error reporter, with
 * a fixed message.
 */
package net.sydalor.android.functions

import com.welredor.android.internal.Sdk

internal class ActivationsErrorReporter(private val sdk: Sdk) {

    fun report(e: Throwable) {
        sdk.runningDependencies.get().errorReporter.report("Error listening for activations changes", e)
    }
}
