/*
 * Serializable pair of optional integer ad-break codes, each null when absent.
 */
package app.surrogates

import kotlinx.serialization.Serializable

@Serializable
data class AdBreakTargetingSurrogate(
    val adRollType: Int? = null,
    val adBreakTypeEnum: Int? = null
)
