/*
 * Serializable cue point settings whose three fields may each be null.
 */
package com.quadator.connatixplayersdk.external.models

import kotlinx.serialization.Serializable

@Serializable
data class CuePointsSettings(
    val dynamicCuePoints: List<Double>?,
    val cuePointsPrefetchTime: Int?,
    val cuePointsTimeout: Int?
)
