package com.sydalor.core

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** What an autoplaying video does once it scrolls out of the screen. */
@Serializable
enum class VideoOutOfScreenAction {
    @SerialName("1")
    PAUSE,
    @SerialName("2")
    CONTINUE,
}
