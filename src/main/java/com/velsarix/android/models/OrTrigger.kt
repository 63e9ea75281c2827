/*
 * Tests a numeric string against OR-of-AND trigger conditions and converts them to a plain map
 * form; each OR entry maps keys to qualifier-threshold pairs that must all hold.
 */
package com.velsarix.android.models

import com.velsarix.android.enums.PNConditionTriggerQualifier
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class OrTrigger(
	@SerialName("or") val ors: List<Map<String, Map<PNConditionTriggerQualifier, String>>>? = null,
) {

	internal fun matches(key: String, value: String): Boolean {

		val ors = ors ?: return false

		// Every or-entry holding key is consulted; if none holds it, the collection is empty and the
		// result is false.
		val andMatchers = ors
			.flatMap { orEntry -> orEntry.filter { it.key == key }.values }

		// A non-numeric value such as "abc" matches nothing.
		val cmpNumber = value.toDoubleOrNull() ?: return false

		andMatchers.forEach { andEntries ->
			if (andEntries.isEmpty()) return@forEach
			// E.g. value "5" with GT "3" and LTE "5" holds, so matches returns true.
			val anyAndSatisfies = andEntries.all { andEntry ->
				val matcherNumber = andEntry.value.toDoubleOrNull() ?: return@all false
				when (andEntry.key) {
					PNConditionTriggerQualifier.LT -> cmpNumber < matcherNumber
					PNConditionTriggerQualifier.LTE -> cmpNumber <= matcherNumber
					PNConditionTriggerQualifier.GT -> cmpNumber > matcherNumber
					PNConditionTriggerQualifier.GTE -> cmpNumber >= matcherNumber
					PNConditionTriggerQualifier.EQ -> cmpNumber == matcherNumber
				}
			}
			// Every qualifier must be satisfied to match.
			if (anyAndSatisfies) {
				return true
			}
		}
		return false
	}

	fun toSimpleObject(): Map<String, Any?> {
		// Qualifiers become enum names; a null ors gives a null "or" entry.
		return mapOf(
			"or" to ors?.map { value -> value.mapValues { it.value.mapKeys { it.key.name } } }
		)
	}
}
