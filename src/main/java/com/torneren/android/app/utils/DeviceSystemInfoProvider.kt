/*
 * Exposes the API level, model, manufacturer and OS version of the device.
 */
package com.torneren.android.app.utils

interface DeviceSystemInfoProvider {
    val apiLevel: Int
    val model: String
    val manufacturer: String
    val osVersion: String
}
