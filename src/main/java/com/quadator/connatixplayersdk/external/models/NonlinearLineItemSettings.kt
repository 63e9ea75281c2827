/*
 * Holds an optional nonlinear ad type and a duration in seconds for a line item.
 */
package com.quadator.connatixplayersdk.external.models

import app.surrogates.NonlinearLineItemSettingsSerializer
import kotlinx.serialization.Serializable

/**
 * NonlinearLineItemSettingsSerializer, not generated code, sets the wire format.
 */
@Serializable(with = NonlinearLineItemSettingsSerializer::class)
data class NonlinearLineItemSettings(
    val nonLinearRequestType: NonlinearAdType?,
    val nonLinearAdTimeSeconds: Int?,
)
