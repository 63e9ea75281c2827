/*
 * Serializable ad-break record. Only types may be omitted; it defaults to null.
 */
package app.surrogates

import kotlinx.serialization.Serializable

@Serializable
data class AdBreakSurrogate(
    val types: List<Int>? = null,
    val maxAdPodDuration: Double,
    val maxAdSlotDuration: Double,
    val numberOfAdSlots: Int
)
