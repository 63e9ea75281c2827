/*
 * Describes ad pod targeting as an optional targeting type, an optional slot timing type and a
 * list of slot positions.
 */
package com.quadator.connatixplayersdk.external.models

import kotlinx.serialization.Serializable
import app.surrogates.AdPodTargetingSerializer

@Serializable(with = AdPodTargetingSerializer::class)
data class AdPodTargeting(
    val targetingType: TargetingType?,
    val adSlotTargetingType: AdSlotTargetingType?,
    val adSlotPositions: List<Double>
)
