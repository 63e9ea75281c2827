/*
 * Reads manufacturer, model, SDK level and release version straight from android.os.Build on each
 * property access.
 */
package com.torneren.android.app.utils

import android.os.Build

class AndroidDeviceSystemInfoProvider: DeviceSystemInfoProvider {
    override val manufacturer: String get() = Build.MANUFACTURER
    override val model: String get() = Build.MODEL
    override val apiLevel: Int get() = Build.VERSION.SDK_INT

    override val osVersion: String
        get() = Build.VERSION.RELEASE
}
