/*
 * Turns a CRDTState into compact JSON text or UTF-8 bytes. toSimple first builds a raw tree: an
 * error becomes its message, a null state becomes JSON null, and a value becomes an array of an
 * optional command string followed by payload items. simplify then collapses that tree, toString
 * encodes the result, and toBytes encodes that string. Group payloads are built with foldGroup,
 * which picks one of four handlers per group kind for each slot.
 */
package com.welredor.queryengine.state

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

object Serialize {

	/**
	 * The when covers every subtype of the sealed interface, so adding an operation kind requires
	 * a new code here.
	 */
	private fun opCode(op: PrimitiveOperation): Char = when (op) {
		is PrimitiveOperation.Add -> 'p'
		is PrimitiveOperation.Mul -> 'm'
		is PrimitiveOperation.Max -> 'v'
		is PrimitiveOperation.Min -> 'n'
	}

	fun stringify(num: Num): String = num.number.toString()

	private fun printPrimitiveCommands(commands: PrimitiveCommands): String {
		// optional "b<bound>" prefix, then the op code, then the value unless it is 1
		fun printOne(op: PrimitiveOperation): String {
			val prefix = when (op) {
				is PrimitiveOperation.Add -> op.bound?.let { "b" + stringify(it) } ?: ""
				is PrimitiveOperation.Mul -> op.bound?.let { "b" + stringify(it) } ?: ""
				else -> ""
			}
			// A value of 1 is left implicit; for example, Add with n = 3 and a bound whose number
			// prints as 10 gives "b10p3", while Max() gives just "v".
			return if (op.n == 1) "$prefix${opCode(op)}" else "$prefix${opCode(op)}${op.n}"
		}
		return commands.commands.joinToString("") { printOne(it) }
	}

	@JvmStatic
	fun toBytes(state: CRDTState): ByteArray =
		toString(state).encodeToByteArray()

	@JvmStatic
	fun toJson(state: CRDTState): JsonElement =
		simplify(toSimple(state))

	@JvmStatic
	fun toString(state: CRDTState): String =
		Json.encodeToString(JsonElement.serializer(), toJson(state))

	/**
	 * Empty arrays become null and one-item arrays are unwrapped recursively, so [[5]] becomes 5;
	 * object entries are filtered for null before their values are simplified, so an entry holding
	 * an empty array stays as null.
	 */
	fun simplify(e: JsonElement): JsonElement = when {
		e is JsonArray && e.isEmpty() -> JsonNull
		e is JsonArray && e.size == 1 -> simplify(e[0])
		e is JsonArray -> JsonArray(e.map(::simplify))
		e is JsonObject -> JsonObject(e.filterNot { it.value is JsonNull }.mapValues { simplify(it.value) })
		else -> e
	}

	private fun <T> CRDTGroup<*>.foldGroup(
		unbounded: (CRDTGroup.Unbounded<*>) -> T,
		windowed: (CRDTGroup.Windowed<*>) -> T,
		unique: (CRDTGroup.UniqueLimit<*>) -> T,
		count: (CRDTGroup.CountLimit<*>) -> T,
	): T =
		when (this) {
			is CRDTGroup.Unbounded -> unbounded(this)
			is CRDTGroup.Windowed -> windowed(this)
			is CRDTGroup.UniqueLimit -> unique(this)
			is CRDTGroup.CountLimit -> count(this)
		}

	// A group payload is [tag, limit or window key, members]; an unbounded group has only its members.
	fun toSimple(state: CRDTState): JsonElement {
		return when (val self = state.state) {
			is ExtendedAlgebra.Value -> {
				val value = self.v
				// listOfNotNull drops any slot whose handler returns null, so a group payload can
				// have fewer than three items.
				val payloadJson: List<JsonElement> = when (val p = value.payload) {
					is StatePayload.Tuple -> p.value.map {
						when (it) {
							is ExtendedAlgebra.Null -> JsonNull
							is ExtendedAlgebra.Error -> JsonPrimitive(it.error)
							is ExtendedAlgebra.Value -> JsonPrimitive(it.v.number)
						}
					}
					is StatePayload.NumberGroup -> listOfNotNull(
						p.value.foldGroup(UnboundedNullMapper, WindowedTagger, UniqueLimitTagger, CountLimitTagger),
						p.value.foldGroup(UnboundedNullSelector, WindowedKeyNumberTagger, UniqueLimitValueTagger, CountLimitValueTagger),
						p.value.foldGroup(UnboundedSerializer, WindowedSerializer, UniqueLimitGroupToJson2, CountLimitGroupToJson2),
					)
					is StatePayload.StringGroup -> listOfNotNull(
						p.value.foldGroup(UnboundedGroupToNull, WindowedTagger, UniqueLimitTagger, CountLimitTagger),
						p.value.foldGroup(UnboundedGroupToNull, WindowedKeyToJson, UniqueLimitToJson, CountLimitToJson),
						p.value.foldGroup(UnboundedGroupToJson, WindowedGroupToJson, UniqueLimitGroupToJson, CountLimitGroupToJson),
					)
				}

				JsonArray(
					buildList {
						// Commands, when present, come first as one string, ahead of the payload
						// items.
						value.commands?.let {
							add(
								JsonPrimitive(
									printPrimitiveCommands(it)
								)
							)
						}

						addAll(payloadJson)
					}
				)
			}

			is ExtendedAlgebra.Error -> JsonPrimitive(self.error)
			is ExtendedAlgebra.Null -> JsonNull
		}
	}
}
