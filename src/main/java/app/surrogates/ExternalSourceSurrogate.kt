/*
 * Serializable pair of a media file and its integer quality, both required.
 */
package app.surrogates

import kotlinx.serialization.Serializable

@Serializable
data class ExternalSourceSurrogate(val file: String, val quality: Int)
