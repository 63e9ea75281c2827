/*
 * Serializable application version and identifier, filled from companion fields that are internal
 * to the module.
 */
package com.velsarix.android.models

import kotlinx.serialization.Serializable

@Serializable
data class PNTrackedEventApplication(val version: String, val identifier: String) {
    companion object {
        internal var identifier: String? = null
        internal var version: String? = null

        /**
         * Unset companion fields become empty strings, so create never yields null properties.
         */
        fun create() =
            PNTrackedEventApplication(
                version = version ?: "",
                identifier = identifier ?: "",
            )
    }
}
