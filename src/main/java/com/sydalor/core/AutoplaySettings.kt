/*
 * Serializable video autoplay settings: viewability thresholds, plus the actions for video end,
 * going off screen, and clicks; onVideoEnd defaults to 1.
 */
package com.sydalor.core

import kotlinx.serialization.Serializable

@Serializable
data class AutoplaySettings(
    val minViewableArea: Float,
    val minViewableAreaTime: Float,
    val onVideoEnd: Int = 1,
    val outOfScreenViewableArea: Float,
    val onOutOfScreen: VideoOutOfScreenAction,
    val onClickAction: VideoOnClickAction,
    val isLegacy: Boolean,
    val type: Float
)
