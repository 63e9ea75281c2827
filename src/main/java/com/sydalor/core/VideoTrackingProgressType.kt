/*
 * Holds optional progress key sets for content and preroll, null when absent.
 */
package com.sydalor.core

import kotlinx.serialization.Serializable

@Serializable
data class VideoTrackingProgressType(
	val content: VideoTrackingProgressKeys? = null,
	val preroll: VideoTrackingProgressKeys? = null,
) {
	companion object
}
