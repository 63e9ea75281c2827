/*
 * Preroll entry: two nullable strings, both null by default; Java-serializable.
 */
package com.elnefen.magnumapi.network.model.config

import java.io.Serializable

data class FreeWheelOttPrerollInfo(
	val ptgt: String? = null,
	val slid: String? = null
) : Serializable
