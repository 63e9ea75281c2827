package com.velsarix.android

/**
 * Log tag of the SDK's app lifecycle tracking (PushSDK reads it while it starts up).
 */
internal object PNAppLifecycleTracker {
    const val TAG = "PNAppLifecycleTracker"
}
