/*
 * Records whether a pre-permission prompt was accepted or dismissed, serialized as "accepted" or
 * "dismissed".
 */
package com.velsarix.android.enums

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal enum class PNPrePermissionResponse {
    @SerialName("accepted")
    ACCEPTED,
    @SerialName("dismissed")
    DISMISSED
}
