/*
 * Describes a track with a nullable file, type, code and title.
 */
package com.quadator.connatixplayersdk.external.models

import app.surrogates.TrackSerializer
import kotlinx.serialization.Serializable

/**
 * TrackSerializer, not generated code, defines the encoded form.
 */
@Serializable(with = TrackSerializer::class)
data class Track(
    val file: String?,
    val type: TrackType?,
    val code: String?,
    val title: String?
)
