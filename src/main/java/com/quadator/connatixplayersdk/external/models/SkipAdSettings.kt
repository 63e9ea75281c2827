package com.quadator.connatixplayersdk.external.models

import app.surrogates.SkipAdSettingsSerializer
import kotlinx.serialization.Serializable

/**
 * Ad skipping settings; serialized through SkipAdSettingsSerializer (skippability as its Int value).
 */
@Serializable(with = SkipAdSettingsSerializer::class)
data class SkipAdSettings(
    val skippability: Skippability? = null,
    val skipAdAfter: Int? = null,
    val skipMin: Double? = null,
)
