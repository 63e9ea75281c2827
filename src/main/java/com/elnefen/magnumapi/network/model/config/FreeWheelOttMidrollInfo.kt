/*
 * Describes one midroll entry; tpos alone defaults to 0, not null.
 */
package com.elnefen.magnumapi.network.model.config

import java.io.Serializable

data class FreeWheelOttMidrollInfo(
	val ptgt: String? = null,
	val slid: String? = null,
	val tpos: Int? = 0
) : Serializable
