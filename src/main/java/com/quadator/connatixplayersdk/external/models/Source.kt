/*
 * Pairs a media file string with an optional quality value.
 */
package com.quadator.connatixplayersdk.external.models

import app.surrogates.SourceSerializer
import com.quadator.connatixplayersdk.external.models.ExternalVideoQuality as VideoQuality
import kotlinx.serialization.Serializable

/**
 * SourceSerializer, not the generated serializer, defines the encoded form.
 */
@Serializable(with = SourceSerializer::class)
data class Source(
    val file: String,
    val quality: VideoQuality?
)
