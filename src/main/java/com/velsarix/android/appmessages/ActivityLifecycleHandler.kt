/*
 * Binds the message view to a started activity once the view reports it is ready but not yet
 * bound, and dismisses the message through the dismiss listener whenever any activity stops.
 */
package com.velsarix.android.appmessages

import android.app.Activity
import com.velsarix.android.ActivityLifecycleListener
import com.velsarix.android.PushLogHolder

internal class ActivityLifecycleHandler(private val view: AppMessageCallbacks) : ActivityLifecycleListener {

    override fun onActivityStarted(activity: Activity) {
        if (view.lifecycleReady && !view.lifecycleBound) {
            PushLogHolder.logger.verbose("[${AppMessageCallbacks.TAG}] lifecycle available")
            AppMessageCallbacks.bindActivity(view, activity)
        }
    }

    override fun onActivityStopped(activity: Activity) {
        view.dismissEvent?.onDismiss(view)
    }
}
