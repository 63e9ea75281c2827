/*
 * Holds two optional dismiss flags decoded from snake_case keys, and re-exposes them under
 * camelCase keys.
 */
package com.velsarix.android.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PNAppMessageDismissGestures(

	@SerialName("on_slide")
	val onSlide: Boolean? = null,
	@SerialName("on_tap_outside")
	val onTapOutside: Boolean? = null
) {
	/**
	 * Unset flags stay in the map as null entries rather than being dropped.
	 */
	fun toSimpleObject(): Map<String, Any?> = hashMapOf(
		"onSlide" to onSlide,
		"onTapOutside" to onTapOutside
	)
}
