/*
 * Groups nullable outstream settings: initial rendering, house screen color, ad break length and
 * end policy.
 */
package com.quadator.connatixplayersdk.external.models

import app.surrogates.OutstreamSettingsSerializer
import kotlinx.serialization.Serializable

/**
 * OutstreamSettingsSerializer handles encoding and decoding instead of a generated serializer.
 */
@Serializable(with = OutstreamSettingsSerializer::class)
data class OutstreamSettings(
    val initialRendering: OutstreamInitialRendering?,
    val houseScreenColor: String?,
    val totalAdBreakLength: Int?,
    val endAdBreakPolicy: EndAdBreakPolicy?
)
