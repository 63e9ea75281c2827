/*
 * Turns JSON, given as text, bytes or an element, into CRDTState trees. toCRDTState first flattens
 * nested arrays into one list of leaves. It then matches the list's length and leading strings
 * against fixed shapes: a command string, a group command, a key and an object become a limited or
 * windowed group; an object alone or after a command string becomes an unbounded string-keyed
 * group; anything else becomes a tuple built element by element. Group members recurse through
 * toCRDTState, so groups nest to any depth. The OrThrow entry points let errors escape, while
 * fromString and fromBytes wrap SerializationException and NumberFormatException in a Result.
 */
package com.welredor.queryengine.state

import kotlin.jvm.JvmStatic
import kotlin.math.pow
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonPrimitive

object Parse {

  /**
   * Counts the elements flatten will emit, so the list can be sized exactly: [[1,2],3] gives 3, an
   * empty array gives 0, and an object or scalar gives 1, since only arrays are opened.
   */
  fun JsonElement.countLeaves(): Int =
    when (this) {
      is JsonArray -> map { it.countLeaves() }.sum()
      else -> 1
    }

  /**
   * Appends every non-array element in depth-first order, so [[a,[b]],c] yields a, b, c and the
   * nesting depth is lost.
   */
  fun ArrayList<JsonElement>.flatten(element: JsonElement): Unit {
    when (element) {
      is JsonArray -> element.forEach { flatten(it) }
      else -> add(element)
    }
  }

  fun <A> JsonElement.dispatch(
    ifNull: () -> A,
    ifString: (String) -> A,
    ifNumber: (Num) -> A,
    ifArray: (JsonArray) -> A,
    ifObject: (JsonObject) -> A
  ): A =
    when (this) {
      is JsonNull -> ifNull()
      is JsonPrimitive ->
        if (isString) ifString(content)
        else ifNumber(content.toLongOrNull()?.let { Num.NInt(it) } ?: Num.NFloat(content.toDouble()))
      is JsonArray -> ifArray(this)
      is JsonObject -> ifObject(this)
    }

  fun JsonElement.isGroupCommand(): Boolean {
    val field = (this as? JsonPrimitive)?.takeIf { it.isString }?.content
    return when {
      field == null -> false
      field.isEmpty() -> false
      field == "w" -> true
      // Accepts 'u' or 'x' followed only by digits, including none: "u" and "x12" pass, "x1a"
      // fails, and 'w' takes no digits.
      field[0] == 'u' || field[0] == 'x' -> field.drop(1).all { it.isDigit() }
      else -> false
    }
  }

  /**
   * True only when the string parses to at least one operation; toCRDTState parses the same string
   * again to get the commands.
   */
  fun JsonElement.isPrimitiveCommands(): Boolean {
    val field = (this as? JsonPrimitive)?.takeIf { it.isString }?.content
    val parsed = field?.let { parseCommands(it) }
    return parsed != null
  }

  // Operators are p (add), m (mul), n (min) and v (max); a digit right after an operator sets its value,
  // and 'b' starts the number passed to the next operator.
  fun parseCommands(str: String): PrimitiveCommands? {
    val out = ArrayList<PrimitiveOperation>(str.length)
    var num: Num? = null
    // Each operator sets ignore, so the one digit that follows becomes that operator's value; a
    // second digit makes the whole string invalid, so "p3" parses but "p34" returns null.
    var ignore = false
    var readingNumber = false
    // power counts the digits read since 'b' or '.', which gives the decimal place of the next
    // fraction digit.
    var power = 0

    str.forEach { c ->
      when {
        // The operation just appended is replaced by last.withValue(digit); out is never empty
        // here, because ignore is set only when an operator is appended.
        c.isDigit() && ignore -> {
          val last = out.removeLast()
          out.add(last.withValue(c.digitToInt()))
          ignore = false
        }
        // A dot is accepted only once digits have made num an NInt; a dot with no digits before it
        // falls through to the else branch and fails the parse.
        c == '.' && num is Num.NInt -> {
          num = (num as Num.NInt).toFloat()
          power = 0
        }
        c.isDigit() && readingNumber -> {
          // Integer digits shift left, so "b12" gives 1 and then 12. Once num is an NFloat, each
          // digit goes one place further right, so "b1.25" adds 0.2 and then 0.05 to reach 1.25.
          num = when (num) {
            is Num.NInt -> Num.NInt((num as Num.NInt).number * 10 + c.digitToInt())
            is Num.NFloat -> Num.NFloat(c.digitToInt() / 10.0.pow(power + 1) + (num as Num.NFloat).number)
            null -> Num.NInt(c.digitToInt().toLong())
          }
          power += 1
        }
        // 'b' starts a fresh number and drops any unfinished one, so "b1b2p" binds 2.
        c == 'b' -> {
          readingNumber = true
          ignore = false
          num = null
          power = 0
        }
        else -> {
          ignore = true
          // Any character that is not an operator ends parsing with null, so one stray character
          // rejects the whole string.
          val newOp = when (c) {
            'v' -> PrimitiveOperation.Op.MAX
            'n' -> PrimitiveOperation.Op.MIN
            'm' -> PrimitiveOperation.Op.MUL
            'p' -> PrimitiveOperation.Op.ADD
            else -> null
          }
          // Only Mul and Add receive the pending number; for v and n it is dropped, so "b5v" is a
          // Max with no bound.
          when (newOp ?: return null) {
            PrimitiveOperation.Op.MAX -> out.add(PrimitiveOperation.Max())
            PrimitiveOperation.Op.MIN -> out.add(PrimitiveOperation.Min())
            PrimitiveOperation.Op.MUL -> out.add(PrimitiveOperation.Mul(bound = num))
            PrimitiveOperation.Op.ADD -> out.add(PrimitiveOperation.Add(bound = num))
          }
          readingNumber = false
          // Clearing num means a number binds only to the next operator, and digits left at the
          // end of the string are discarded.
          num = null
        }
      }
    }

    // An empty string, or one holding only a 'b' number such as "b5", yields null, so
    // isPrimitiveCommands rejects it.
    return if (out.isEmpty()) null else PrimitiveCommands(out)
  }

  // The group command is 'w', or 'u' / 'x' followed by an optional limit (default 1).
  internal fun <K> parseGroup(
    key: K?,
    commands: PrimitiveCommands?,
    groupCommand: String,
    group: JsonObject,
    mkGroup: MkGroup<K>
  ): StateNode {
    val chars = groupCommand.toList()
    // first() throws on an empty string; toCRDTState passes only strings that isGroupCommand
    // accepted.
    val command = chars.first()
    val digits = chars.drop(1)
    // The limit defaults to 1: "x" gives 1 and "u25" gives 25. A digit run too long for an Int
    // makes toInt throw NumberFormatException.
    val n = if (digits.isEmpty()) 1 else digits.joinToString("").toInt()
    return when {
      // 'w' is windowed and takes no limit; the mkGroup passed in decides whether group keys are
      // strings or numbers.
      command == 'w' && digits.isEmpty() -> StateNode(commands, mkGroup.windowed(key, group))
      command == 'u' -> StateNode(commands, mkGroup.uniqueLimit(n, key, group))
      command == 'x' -> StateNode(commands, mkGroup.countLimit(n, key, group))
      else -> throw IllegalArgumentException("invalid group command")
    }
  }

  /**
   * Uses the same Long-then-Double rule as dispatch: "7" gives NInt(7), while
   * "99999999999999999999" overflows Long and becomes NFloat.
   */
  private fun parseNum(str: String): Num =
    str.toLongOrNull()?.let { Num.NInt(it) } ?: Num.NFloat(str.toDouble())

  /**
   * Lets every exception from parsing escape, unlike fromString, which wraps the two expected
   * exception types.
   */
  @JvmStatic
  fun fromJsonElementOrThrow(state: JsonElement): CRDTState =
    toCRDTState(state)

  @JvmStatic
  fun fromStringOrThrow(state: String): CRDTState =
    toCRDTState(Json.parseToJsonElement(state))

  /**
   * Converts each element separately through the named handlers, and the unchecked cast only
   * retypes NumToValue for dispatch. From toCRDTState it receives flattened leaves, so no element
   * is an array.
   */
  fun parseTuple(elements: List<JsonElement>): StatePayload.Tuple {
    @Suppress("UNCHECKED_CAST")
    val children: List<ExtendedAlgebra<Num>> = elements.map { element ->
      element.dispatch<ExtendedAlgebra<Num>>(
        NullSupplier,
        StringToError,
        NumToValue as (Num) -> ExtendedAlgebra<Num>,
        ArrayToError,
        ObjectToError
      )
    }
    return StatePayload.Tuple(children)
  }

  fun parseStringGroup(obj: JsonObject): StatePayload.StringGroup {
    // Each value is parsed recursively; a capacity equal to the size with load factor 1 lets the
    // map hold every entry without rehashing.
    val group = obj.mapValuesTo(HashMap(obj.size, 1f)) { toCRDTState(it.value) }
    return StatePayload.StringGroup(CRDTGroup.Unbounded(group))
  }

  private fun toCRDTState(element: JsonElement): CRDTState {
    // A top-level null maps straight to the Null state without flattening.
    if (element is JsonNull) return CRDTState(ExtendedAlgebra.Null)

    // Flattening makes nesting irrelevant: [["p3","x2"],"k",{}] is matched as the four-item list
    // "p3", "x2", "k", {}, and a scalar or object becomes a one-item list.
    val array = ArrayList<JsonElement>(element.countLeaves())
    array.flatten(element)

    // Shapes are tried in order and the first match wins. Command strings and group commands never
    // overlap, since no group command starts with 'b' or an operator letter.
    val value: ExtendedAlgebra<StateNode> = when {
      array.isEmpty() -> ExtendedAlgebra.Null
      // Example: ["p3","x2",5,{...}] builds a count-limited number group with limit 2 and key
      // NInt(5), carrying the commands parsed from "p3".
      array.size == 4 && array[0].isPrimitiveCommands() && array[1].isGroupCommand() && array[3] is JsonObject -> {
        val commands = (array[0] as? JsonPrimitive)?.takeIf { it.isString }?.let { parseCommands(it.content) }
        val groupCommand = array[1].jsonPrimitive.content
        val key = array[2]
        val group = array[3] as JsonObject
        // The key's JSON kind picks the builder: a number selects number-keyed groups, and a
        // string or null selects string-keyed groups with that key or with none.
        key.dispatch<ExtendedAlgebra<StateNode>>(
          ifNull = { ExtendedAlgebra.Value(parseGroup(null, commands, groupCommand, group, MkGroup.MkStringGroup)) },
          ifNumber = { ExtendedAlgebra.Value(parseGroup(it, commands, groupCommand, group, MkGroup.MkNumberGroup)) },
          ifString = { ExtendedAlgebra.Value(parseGroup(it, commands, groupCommand, group, MkGroup.MkStringGroup)) },
          ifArray = CutoffArrayToError,
          ifObject = CutoffObjectToError
        )
      }
      // Same as the four-item shape but without a command string, so the node's commands are null.
      array.size == 3 && array[0].isGroupCommand() && array[2] is JsonObject -> {
        val groupCommand = array[0].jsonPrimitive.content
        val key = array[1]
        val group = array[2] as JsonObject
        key.dispatch<ExtendedAlgebra<StateNode>>(
          ifNull = { ExtendedAlgebra.Value(parseGroup(null, null, groupCommand, group, MkGroup.MkStringGroup)) },
          ifNumber = { ExtendedAlgebra.Value(parseGroup(it, null, groupCommand, group, MkGroup.MkNumberGroup)) },
          ifString = { ExtendedAlgebra.Value(parseGroup(it, null, groupCommand, group, MkGroup.MkStringGroup)) },
          ifArray = CutoffArrayToError,
          ifObject = CutoffObjectToError
        )
      }
      array.size == 1 && array[0] is JsonObject -> ExtendedAlgebra.Value(
        StateNode(
          null,
          parseStringGroup(array[0] as JsonObject)
        )
      )
      array.size == 2 && array[0].isPrimitiveCommands() && array[1] is JsonObject -> ExtendedAlgebra.Value(
        StateNode(
          (array[0] as? JsonPrimitive)?.takeIf { it.isString }?.let { parseCommands(it.content) },
          parseStringGroup(array[1] as JsonObject)
        )
      )
      // A command string followed by other items makes a tuple of the remaining items. A lone
      // command string falls to the tuple default instead, since this shape needs more than one
      // item.
      array.size > 1 && array[0].isPrimitiveCommands() -> ExtendedAlgebra.Value(
        StateNode(
          (array[0] as? JsonPrimitive)?.takeIf { it.isString }?.let { parseCommands(it.content) },
          parseTuple(array.drop(1))
        )
      )
      else -> ExtendedAlgebra.Value(StateNode(null, parseTuple(array)))
    }

    return CRDTState(value)
  }

  /**
   * Decodes a JSON object of objects whose innermost values are read by CRDTStateSerializer;
   * exceptions propagate.
   */
  @JvmStatic
  fun userStateFromStringOrThrow(state: String): Map<String, Map<String, CRDTState>> =
    Json.decodeFromString(MapSerializer(String.serializer(), MapSerializer(String.serializer(), CRDTStateSerializer)), state)


  /**
   * The bytes are decoded as UTF-8, and malformed sequences are replaced rather than rejected.
   */
  fun fromBytes(state: ByteArray): Result<CRDTState> =
    fromString(state.decodeToString())

  fun fromString(state: String): Result<CRDTState> =
    try {
      Result.success(toCRDTState(Json.parseToJsonElement(state)))
    } catch (e: SerializationException) {
      Result.failure(e)
    } catch (e: NumberFormatException) {
      Result.failure(e)
    }

  /**
   * Builds group payloads for one key type; parseGroup picks the method from the group command.
   */
  interface MkGroup<K> {
    fun countLimit(n: Int, key: K?, group: JsonObject): StatePayload

    fun uniqueLimit(n: Int, key: K?, group: JsonObject): StatePayload

    fun windowed(key: K?, group: JsonObject): StatePayload

    object MkNumberGroup : MkGroup<Num> {
      override fun countLimit(n: Int, key: Num?, group: JsonObject): StatePayload {
        // Every value is parsed before numberKeyed filters the keys, so an entry that is later
        // dropped can still throw while parsing.
        val states = group.mapValues { Parse.toCRDTState(it.value) }
        return StatePayload.NumberGroup(CRDTGroup.CountLimit(n, key, numberKeyed(states)))
      }

      override fun uniqueLimit(n: Int, key: Num?, group: JsonObject): StatePayload {
        val states = group.mapValues { Parse.toCRDTState(it.value) }
        return StatePayload.NumberGroup(CRDTGroup.UniqueLimit(n, key, numberKeyed(states)))
      }

      override fun windowed(key: Num?, group: JsonObject): StatePayload {
        val states = group.mapValues { Parse.toCRDTState(it.value) }
        return StatePayload.NumberGroup(CRDTGroup.Windowed(key, numberKeyed(states)))
      }

      // Keeps only the entries whose key is made of digits and dots and reads as a number.
      fun numberKeyed(states: Map<String, CRDTState>): HashMap<Num, CRDTState> {
        val result = HashMap<Num, CRDTState>(states.size, 1f)
        for ((key, value) in states) {
          // Keys such as "12" and "1.5" are kept, while "-3", "1e3", "1.2.3" and "" are dropped.
          if (key.all { it == '.' || it.isDigit() } && key.toDoubleOrNull() != null) {
            // Keys that read as the same number, such as "1" and "01", collide, and the one
            // iterated later replaces the earlier one.
            result[Parse.parseNum(key)] = value
          }
        }
        return result
      }
    }

    /**
     * Keeps every key as given; unlike MkNumberGroup, nothing is filtered.
     */
    object MkStringGroup : MkGroup<String> {
      override fun countLimit(n: Int, key: String?, group: JsonObject): StatePayload {
        val states = group.mapValues { Parse.toCRDTState(it.value) }
        return StatePayload.StringGroup(CRDTGroup.CountLimit(n, key, states))
      }

      override fun uniqueLimit(n: Int, key: String?, group: JsonObject): StatePayload {
        val states = group.mapValues { Parse.toCRDTState(it.value) }
        return StatePayload.StringGroup(CRDTGroup.UniqueLimit(n, key, states))
      }

      override fun windowed(key: String?, group: JsonObject): StatePayload {
        val states = group.mapValues { Parse.toCRDTState(it.value) }
        return StatePayload.StringGroup(CRDTGroup.Windowed(key, states))
      }
    }
  }
}
