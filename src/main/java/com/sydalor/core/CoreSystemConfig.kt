/*
 * Serializable settings holding a visitor identifier plus the delay and ratio used to judge ad
 * viewability.
 */
package com.sydalor.core

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CoreSystemConfig(
    /** 访客标识 */
    @SerialName("visitorID") val visitorID: String,
    /** 广告可见判定延迟时间 */
    val viewableDelay: Int,
    /** 广告可见判定比例 */
    val viewableRatio: Double
)
