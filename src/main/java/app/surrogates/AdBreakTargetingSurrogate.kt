/*
 * Plain nullable integers that stand in for AdBreakTargeting's two enums on the wire.
 */
package app.surrogates

import kotlinx.serialization.Serializable

@Serializable(with = AdBreakTargetingSurrogateSerializer::class)
internal data class AdBreakTargetingSurrogate(
    val adRollType: Int? = null,
    val adBreakTypeEnum: Int? = null,
)
