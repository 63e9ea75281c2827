package com.velsarix.android

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Process lifecycle observer: the app coming to the foreground resumes the SDK's session work,
 * going to the background pauses it.
 */
internal class PNForegroundLifecycleListener(private val sdk: PushSDK) : DefaultLifecycleObserver {
    override fun onStart(owner: LifecycleOwner) {
        sdk.handleApplicationDidBecomeActive()
    }

    override fun onStop(owner: LifecycleOwner) {
        sdk.handleApplicationDidEnterBackground()
    }
}
