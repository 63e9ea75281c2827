/*
 * Pushes one fixed orientation into the observer's orientationEvents flow, suspending while that
 * emit does.
 */
package com.velsarix.android

import com.velsarix.android.enums.DeviceOrientation

internal class OrientationEmitter(
    private val manager: ActivityLifecycleObserver,
    private val orientation: DeviceOrientation,
) {
    suspend fun emit() {
        manager.orientationEvents.emit(orientation)
    }
}
