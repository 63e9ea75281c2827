package com.quadator.connatixplayersdk.external.models

import kotlinx.serialization.Serializable

/**
 * The current video's metadata as the page answers it (the playlist item's descriptive fields).
 */
@Serializable
data class VideoDetails(
    val id: String? = null,
    val title: String? = null,
    val description: String? = null,
    val duration: Double? = null,
)
