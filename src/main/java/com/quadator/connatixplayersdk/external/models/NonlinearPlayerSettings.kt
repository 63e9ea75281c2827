/*
 * Serializable nonlinear ad settings; each field is nullable, so any may be absent.
 */
package com.quadator.connatixplayersdk.external.models

import kotlinx.serialization.Serializable

@Serializable
data class NonlinearPlayerSettings(
    val numberOfNonlinearAds: Int?,
    val timeSecondsBetweenNonlinear: Int?,
    val timeSecondsBetweenLinearAndNonlinear: Int?
)
