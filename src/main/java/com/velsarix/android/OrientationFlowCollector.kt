/*
 * Consumes orientation events from the observer's shared flow. Each one is stored as the current
 * orientation and passed to every registered listener, then logged against the current Activity
 * when one is found.
 */
package com.velsarix.android

import kotlinx.coroutines.flow.collectLatest

internal class OrientationFlowCollector(
    private val manager: ActivityLifecycleObserver,
) {
    suspend fun collect() {
        manager.orientationEventsShared.collectLatest { orientation ->
            PushLogHolder.logger.verbose("[${ActivityLifecycleObserver.TAG}] publishing received event for orientation change: $orientation")
            // This is stored before the listeners are notified, so a listener reading
            // manager.orientation sees the new value.
            manager.orientation = orientation
            ActivityLifecycleObserver.registry.forEach {
                it.value.onOrientationChanged(orientation)
            }

            (manager.currentActivity ?: PushSDK.getInstanceOrNull()?.platformCallbacks?.platformActivity())?.let {
                PushLogHolder.logger.verbose("[${ActivityLifecycleObserver.TAG}] Orientation changed: ${manager.orientation.name} on ${ActivityLifecycleObserver.describeActivity(it)}")
            }
        }
    }
}
