package com.velsarix.android

import android.app.Activity

/**
 * Fires the callback when an Activity starts; stops are ignored.
 */
internal class NextActivityListener(
    val callback: (Activity) -> Unit,
) : ActivityLifecycleListener {
    override fun onActivityStopped(activity: Activity) = Unit

    override fun onActivityStarted(activity: Activity) {
        callback.invoke(activity)
    }
}
