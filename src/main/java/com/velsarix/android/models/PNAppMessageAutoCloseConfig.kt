/*
 * Serializable app-message auto-close setting; toSimpleObject keeps a null seconds entry instead
 * of dropping it.
 */
package com.velsarix.android.models

import kotlinx.serialization.Serializable

@Serializable
data class PNAppMessageAutoCloseConfig(
    val enabled: Boolean,
    val seconds: Int? = null
) {
    fun toSimpleObject(): Map<String, *> = hashMapOf(
        "enabled" to enabled,
        "seconds" to seconds
    )
}
