/*
 * Supplies a string identifier for the device, resolved through a Context.
 */
package com.torneren.android.app.utils

import android.content.Context

interface DeviceIdProvider {
    fun getDeviceId(context: Context): String
}
