/*
 * Serializable pair of nullable integers, style and orientation, both defaulting to null.
 */
package app.surrogates

import kotlinx.serialization.Serializable

@Serializable
data class GallerySurrogate(
    val style: Int? = null,
    val orientation: Int? = null,
)
