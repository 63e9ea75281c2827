/*
 * Builds a serializable OS and device record. create() resolves the OS string the same way
 * PNTrackedEventSource.create() does.
 */
package com.velsarix.android.models

import android.os.Build
import com.velsarix.android.PNHelpers
import com.velsarix.android.util.BuildUtils
import kotlinx.serialization.Serializable

@Serializable
data class PNTrackedEventSystem(
    val name: String,
    val version: String,
    val model: String
) {
    companion object {
        fun create(): PNTrackedEventSystem {
            var osVersion = BuildUtils.os
            // Only an empty BuildUtils.os switches to the API-level fallback.
            if (osVersion.isEmpty()) {
                osVersion = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    PNHelpers.osVersion
                } else {
                    Build.VERSION.RELEASE
                }
            }
            
            return PNTrackedEventSystem(
                name = osVersion,
                version = Build.VERSION.SDK_INT.toString(),
                model = Build.MODEL
            )
        }
    }
}
