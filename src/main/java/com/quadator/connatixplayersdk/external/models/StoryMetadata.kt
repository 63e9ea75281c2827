/*
 * Serializable story details whose title, duration and click link may each be null.
 */
package com.quadator.connatixplayersdk.external.models

import kotlinx.serialization.Serializable

@Serializable
data class StoryMetadata(
    val title: String?,
    val duration: Int?,
    val clickUrl: String?
)
