/*
 * Three display-condition states, serialized as the lowercase strings enabled, pass and disabled.
 */
package com.velsarix.android.enums

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class PNAppMessageDisplayCondition {
    @SerialName("enabled") ENABLED, @SerialName("pass") PASS, @SerialName("disabled") DISABLED
}
