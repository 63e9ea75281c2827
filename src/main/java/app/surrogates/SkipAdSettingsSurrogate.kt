/*
 * Serializable skip-ad settings, where all three fields are optional and default to null.
 */
package app.surrogates

import kotlinx.serialization.Serializable

@Serializable
internal data class SkipAdSettingsSurrogate(
    val skippability: Int? = null,
    val skipAdAfter: Int? = null,
    val skipMin: Double? = null,
)
