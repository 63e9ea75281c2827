/*
 * Flat, all-optional holder for a track's file, numeric type, code and title.
 */
package app.surrogates

import kotlinx.serialization.Serializable

@Serializable
data class TrackSurrogate(
    val file: String? = null,
    val type: Int? = null,
    val code: String? = null,
    val title: String? = null
)
