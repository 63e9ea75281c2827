/*
 * Models an ad break's allowed roll types, pod and slot duration limits, and slot count.
 */
package com.quadator.connatixplayersdk.external.models

import kotlinx.serialization.Serializable
import app.surrogates.AdBreakSerializer

/**
 * Encoding and decoding go through AdBreakSerializer.
 */
@Serializable(with = AdBreakSerializer::class)
data class AdBreak(
    val types: List<AdRollType>?,
    val maxAdPodDuration: Double,
    val maxAdSlotDuration: Double,
    val numberOfAdSlots: Int
)
