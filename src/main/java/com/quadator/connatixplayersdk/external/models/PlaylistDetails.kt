/*
 * Serializable playlist data: id must be non-null, while name, description and thumbnail may be
 * null.
 */
package com.quadator.connatixplayersdk.external.models

import kotlinx.serialization.Serializable

@Serializable
data class PlaylistDetails(
    val id: String,
    val name: String?,
    val description: String?,
    val thumbnail: String?
)
