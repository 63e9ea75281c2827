/*
 * Pairs an optional roll type with an optional break type, serialized through
 * AdBreakTargetingSerializer.
 */
package com.quadator.connatixplayersdk.external.models

import kotlinx.serialization.Serializable
import app.surrogates.AdBreakTargetingSerializer

@Serializable(with = AdBreakTargetingSerializer::class)
data class AdBreakTargeting(
    val adRollType: AdRollType?,
    val adBreakTypeEnum: AdBreakType?
)
