package net.sydalor.android.functions

import com.welredor.android.internal.Sdk

class ActivationsErrorReporter(private val sdk: Sdk) {

    /**
     * Only reports the error; nothing is rethrown to the caller.
     */
    fun report(e: Throwable) {
        sdk.b().report("Error listening for activations changes", e)
    }
}
