/*
 * Returns the device identifier from the Braze SDK instance for the given Context.
 */
package com.torneren.android.app.utils

import android.content.Context
import com.braze.Braze

class BrazeDeviceIdProvider : DeviceIdProvider {
    override fun getDeviceId(context: Context): String = Braze.getInstance(context).deviceId
}
