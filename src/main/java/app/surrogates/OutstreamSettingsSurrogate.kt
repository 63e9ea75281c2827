/*
 * Holds four optional rendering and ad-break settings, each defaulting to null when absent.
 */
package app.surrogates

import kotlinx.serialization.Serializable

@Serializable
 internal data class OutstreamSettingsSurrogate(
    val initialRendering: Int? = null,
    val houseScreenColor: String? = null,
    val totalAdBreakLength: Int? = null,
    val endAdBreakPolicy: Int? = null
 )
