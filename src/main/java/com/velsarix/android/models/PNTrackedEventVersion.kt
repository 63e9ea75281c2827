/*
 * Serializable model holding a tracked-event version number, whose factory method always produces
 * version 3.
 */
package com.velsarix.android.models

import kotlinx.serialization.Serializable

@Serializable
data class PNTrackedEventVersion(
    val version: Int
) {
    companion object {
        fun create(): PNTrackedEventVersion =
            PNTrackedEventVersion(version = 3)
    }
}
