/*
 * Serializable SDK record whose reported name and version can be overridden by module-internal
 * companion fields, while the library fields stay fixed.
 */
package com.velsarix.android.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PNTrackedEventSdk(
    val name: String,
    val version: String,
    val library: String,
    @SerialName("library_version") val libraryVersion: String,
) {
    companion object {
        internal var applicationName: String? = null
        internal var applicationVersion: String? = null

        /**
         * With no overrides, name equals library and version equals libraryVersion.
         */
        fun create() =
            PNTrackedEventSdk(
                name = applicationName ?: "velsarix-sdk-android",
                version = applicationVersion ?: "1.6.0",
                library = "velsarix-sdk-android",
                libraryVersion = "1.6.0",
            )
    }
}
