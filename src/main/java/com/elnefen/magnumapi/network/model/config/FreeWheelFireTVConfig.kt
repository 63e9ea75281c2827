/*
 * Immutable settings holder: three nullable strings, a midroll list and a preroll entry, all
 * defaulting to null, and Java-serializable.
 */
package com.elnefen.magnumapi.network.model.config

import java.io.Serializable

data class FreeWheelFireTVConfig(
	val caid: String? = null,
	val csid: String? = null,
	val dvr_caid: String? = null,
	val midroll: List<FreeWheelOttMidrollInfo>? = null,
	val preroll: FreeWheelOttPrerollInfo? = null
) : Serializable
