/*
 * Adds a device name to the system details of DeviceSystemInfoProvider.
 */
package com.torneren.android.app.utils

interface DeviceInfoProvider : DeviceSystemInfoProvider {
    val deviceName: String
}
