/*
 * Holds a line item's optional ad-break and ad-pod targeting.
 */
package com.quadator.connatixplayersdk.external.models

import app.surrogates.AdBreakTargetingSerializer
import app.surrogates.AdPodTargetingSerializer
import kotlinx.serialization.Serializable

/**
 * Each field has its own custom kotlinx serializer, and either one may be null.
 */
@Serializable
data class LineItemAdBreakSettings(
    @Serializable(with = AdBreakTargetingSerializer::class) val adBreakTargeting: AdBreakTargeting?,
    @Serializable(with = AdPodTargetingSerializer::class) val adPodTargeting: AdPodTargeting?
)
