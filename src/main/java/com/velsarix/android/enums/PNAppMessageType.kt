/*
 * Separates a plain message from a prompt, serialized as lowercase message and prompt.
 */
package com.velsarix.android.enums

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class PNAppMessageType {
    @SerialName("message") MESSAGE, @SerialName("prompt") PROMPT
}
