/*
 * Serializable pair of optional content and preroll event sets; either defaults to null when
 * missing from the input.
 */
package com.sydalor.core

import kotlinx.serialization.Serializable

@Serializable
data class VideoTrackingEventType(
    val content: VideoTrackingEvents? = null,
    val preroll: VideoTrackingEvents? = null
)
