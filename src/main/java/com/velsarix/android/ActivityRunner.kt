package com.velsarix.android

import android.app.Activity
import android.app.Application

internal object ActivityRunner {
    /**
     * Removes the listener before running so the runner is invoked at most once per registration.
     */
    private fun runAndUnregister(
        runner: (Activity) -> Unit,
        key: String,
        activity: Activity,
    ) {
        PushLogHolder.logger.verbose("[${ActivityLifecycleObserver.TAG}] Executing onNextAvailableActivity for $runner")
        if (ActivityLifecycleObserver.listeners.remove(key) == null) return
        runner(activity)
    }

    // The platform callback's Activity first, then the tracked Activity, then the SDK instance's platform callbacks
    private fun getCurrentActivity(): Activity? =
        PushSDK.pnPushSDKPlatformCallback?.platformActivity()
            ?: ActivityLifecycleObserver.instance?.let {
                it.currentActivity ?: PushSDK.getInstanceOrNull()?.platformCallbacks?.platformActivity()
            }

    /**
     * Only the first call creates and registers an observer; later calls return early.
     */
    fun registerActivityCallbacks(pushSDK: PushSDK) {
        if (ActivityLifecycleObserver.instance != null) {
            return
        }
        ActivityLifecycleObserver(pushSDK).also { ActivityLifecycleObserver.instance = it }.apply {
            // Falls back to the context's applicationContext when the given context is not itself
            // an Application.
            if (pushSDK.applicationContext is Application) {
                pushSDK.applicationContext
            } else {
                pushSDK.applicationContext.applicationContext
            }.also {
                if (it is Application) {
                    it.registerActivityLifecycleCallbacks(this)
                    it.registerComponentCallbacks(this)
                } else {
                    PushLogHolder.logger.critical(
                        "[${ActivityLifecycleObserver.TAG}] Context is not an Application. " +
                            "Cannot register Activity Lifecycle Callbacks. ${pushSDK.applicationContext}",
                    )
                }
            }
        }
    }

    /**
     * Runs the runner at most once, on the current Activity if one is known, otherwise on the next
     * Activity to start.
     */
    fun runOnActivity(runner: (Activity) -> Unit) {
        // The platform callback takes precedence, then the tracked Activity, otherwise wait for the next one
        val (activity, listener) = getCurrentActivity().let {
            if (it != null) {
                // Send this now. We never add a listener, so there is nothing to clear
                runner(it)
                return
            }

            // Prep for the possibility a listener is necessary
            val id = PNHelpers.generateRandomId()
            PushLogHolder.logger.verbose("[${ActivityLifecycleObserver.TAG}] Adding onNextAvailableActivity for $runner")
            val callback = NextActivityListener { activity -> runAndUnregister(runner, id, activity) }
            // Place the new instance in the store
            ActivityLifecycleObserver.listeners[id] = callback
            // Check again now that the listener is registered
            getCurrentActivity() to callback
        }
        activity?.let(listener::onActivityStarted)
    }
}
