/*
 * Carries one display condition each for phone and tablet, serializable with
 * kotlinx.serialization.
 */
package com.velsarix.android.models

import com.velsarix.android.enums.PNAppMessageDisplayCondition

import kotlinx.serialization.Serializable

@Serializable
internal data class PNAppMessageDisplayConditions(

	val phone: PNAppMessageDisplayCondition,
	val tablet: PNAppMessageDisplayCondition,
) {
	/**
	 * Each value is the enum constant's name, uppercased.
	 */
	fun toSimpleObject(): Map<String, Any> = hashMapOf(
		"phone" to phone.name.uppercase(),
		"tablet" to tablet.name.uppercase()
	)
}
