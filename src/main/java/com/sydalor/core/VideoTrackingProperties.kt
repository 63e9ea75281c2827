package com.sydalor.core

import kotlinx.serialization.Serializable

/**
 * How one video tracking key fires: trackingType 0 fires every time (mute/unmute are remembered for
 * replay), 1 fires once, 2 may fire many times; paramValues (and an optional extraParam) are appended
 * to the ad's base tracking url; a thirdPartyUrl is loaded as well.
 */
@Serializable
data class VideoTrackingProperties(
    val trackingType: Int = 0,
    val paramValues: List<String> = emptyList(),
    val extraParam: String? = null,
    val thirdPartyUrl: String? = null
)
