package com.velsarix.android

import android.app.Activity

/**
 * Fires the callback when an Activity stops; starts are ignored.
 */
internal class NextActivityListener(
    val callback: (Activity) -> Unit,
) : ActivityLifecycleListener {
    override fun onActivityStarted(activity: Activity) = Unit

    override fun onActivityStopped(activity: Activity) {
        callback.invoke(activity)
    }
}
