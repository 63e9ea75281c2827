/*
 * Serializable record combining string-keyed tracking properties with event and progress tracking
 * data.
 */
package com.sydalor.core

import kotlinx.serialization.Serializable

@Serializable
data class VideoTracking(
    val map: Map<String, VideoTrackingProperties>,
    val events: VideoTrackingEventType,
    val progress: VideoTrackingProgressType
)
