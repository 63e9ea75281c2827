/*
 * Registers a PNForegroundLifecycleListener for the SDK on the process lifecycle, posting the
 * registration to the main thread where lifecycle observers are added.
 */
package com.velsarix.android

import androidx.lifecycle.ProcessLifecycleOwner

internal object SdkLifecycleHelper {
    fun registerHelpers(sdk: PushSDK) {
        PNHelpers.runOnMainThread { addForegroundObserver(sdk) }
    }

    // region Private helpers

    private fun addForegroundObserver(sdk: PushSDK) {
        val listener = PNForegroundLifecycleListener(sdk)

        ProcessLifecycleOwner.get().lifecycle.addObserver(listener)
    }

    // endregion
}
