/*
 * Builds a serializable record of the app, OS and device. create() reads the companion's
 * application name and version, using the SDK's own name and version when they are null, and gets
 * an OS string with a fallback.
 */
package com.velsarix.android.models

import android.os.Build
import com.velsarix.android.PNHelpers
import com.velsarix.android.util.BuildUtils
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PNTrackedEventSource(
    val application: String,
    val version: String,
    @SerialName("system_name") val systemName: String,
    @SerialName("system_version") val systemVersion: Int,
    val model: String,
    val library: String,
    @SerialName("library_version") val libraryVersion: String
) {
    companion object {
        /**
         * Both fields are read on each create() call, so a value assigned before a record is built
         * is used in it.
         */
        internal var applicationName: String? = null
        internal var applicationVersion: String? = null
        
        fun create(): PNTrackedEventSource {
            var osVersion = BuildUtils.os
            // An empty BuildUtils.os triggers the fallback: PNHelpers.osVersion on API 33
            // (TIRAMISU) or higher, otherwise Build.VERSION.RELEASE.
            if (osVersion.isEmpty()) {
                osVersion = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    PNHelpers.osVersion
                } else {
                    Build.VERSION.RELEASE
                }
            }
            
            // Fall back to the SDK's own name and version when none were set
            val appName = applicationName ?: "velsarix-sdk-android"
            val appVersion = applicationVersion ?: "1.6.0"
            
            // systemName holds the OS string chosen above, while systemVersion carries the numeric
            // SDK level, for example 34.
            return PNTrackedEventSource(
                application = appName,
                version = appVersion,
                systemName = osVersion,
                systemVersion = Build.VERSION.SDK_INT,
                model = Build.MODEL,
                library = "velsarix-sdk-android",
                libraryVersion = "1.6.0"
            )
        }
    }
}
