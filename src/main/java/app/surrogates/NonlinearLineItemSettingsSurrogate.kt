/*
 * Serializable pair of optional nonlinear request type and ad time, both null by default.
 */
package app.surrogates

import kotlinx.serialization.Serializable

@Serializable
data class NonlinearLineItemSettingsSurrogate(val nonLinearRequestType: Int? = null, val nonLinearAdTimeSeconds: Int? = null)
