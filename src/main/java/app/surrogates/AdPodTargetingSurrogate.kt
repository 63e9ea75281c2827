/*
 * Serializable form of ad pod targeting, where only adSlotPositions must be present in the input.
 */
package app.surrogates

import kotlinx.serialization.Serializable

@Serializable
internal data class AdPodTargetingSurrogate(
    val targetingType: Int? = null,
    val adSlotTargetingType: Int? = null,
    val adSlotPositions: List<Double>,
)
