package com.velsarix.android

import com.velsarix.android.enums.DeviceOrientation

/**
 * Told when the device orientation changes (registered in ActivityLifecycleObserver.registry).
 */
internal interface PNListener {
    fun onOrientationChanged(newOrientation: DeviceOrientation)
}
