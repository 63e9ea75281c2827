/*
 * Pairs a video file string with its quality, encoded through ExternalSourceSerializer rather than
 * generated code.
 */
package com.quadator.connatixplayersdk.external.models

import app.surrogates.ExternalSourceSerializer
import kotlinx.serialization.Serializable

@Serializable(with = ExternalSourceSerializer::class)
data class ExternalSource(
    val file: String,
    val quality: ExternalVideoQuality
) {
    companion object
}
