/*
 * Builds predicate and value-extraction functions over a generic property value type P, sending
 * every type-specific read through the PropertyType given to the constructor: property lookup,
 * array length and index, and conversion to boolean, number, string, time or PropertyObject. Most
 * public methods wrap their arguments (property paths from PropertyIdentifier, literals, QJson
 * primitives, automaton tables) into check objects, and pass this instance, recast by self(), as
 * one of those arguments. The internal helpers resolveProperty, arrayExists, arrayFilter,
 * boolLoopFiltered and eventTime read values through propertyType. The sha1 and encodeBase64
 * functions serve only hash, which reduces a string to a short key for membership tests against
 * hash sets. The unchecked extension at the end does the generic recasts that join these pieces.
 */
package com.welredor.queryengine.queries

import com.welredor.queryengine.PropertyObject
import com.welredor.queryengine.PropertyType
import com.welredor.queryengine.interpreter.QJson
import java.util.Locale
import net.sydalor.android.dx.AllPredicatesFunction
import net.sydalor.android.dx.BoolLoopReference
import net.sydalor.android.dx.AnyPredicatesFunction
import net.sydalor.android.dx.ArrayExistsFunction
import net.sydalor.android.dx.BooleanEquals
import net.sydalor.android.dx.ArrayContainsStringCheck
import net.sydalor.android.dx.BoolLoopFilterFalse
import net.sydalor.android.dx.ArraySizeMapper
import net.sydalor.android.dx.ArrayAverage
import net.sydalor.android.dx.NumberEquals
import net.sydalor.android.dx.FoldArrayNumbers
import net.sydalor.android.dx.ArrayPropertyExistsCheck
import net.sydalor.android.dx.ArrayPropertyLiteralCheck
import net.sydalor.android.dx.BoolLoopFilterTrue
import net.sydalor.android.dx.StringInSetProperty
import net.sydalor.android.dx.ObjectStringInSet
import net.sydalor.android.dx.BinaryStringArrayNotContainsCheck
import net.sydalor.android.dx.BinaryStringArrayNotContainsObjectCheck
import net.sydalor.android.dx.PropertyHashEquals
import net.sydalor.android.dx.PropertyHashNotEquals
import net.sydalor.android.dx.BooleanEqualsCheck
import net.sydalor.android.dx.NumericBinaryOp
import net.sydalor.android.dx.ContainsStringCheck
import net.sydalor.android.dx.ContainsSubstringCheck
import net.sydalor.android.dx.DoubleEqualsCheck
import net.sydalor.android.dx.EventTimeBetweenCheck
import net.sydalor.android.dx.EventTimeEqualsCheck
import net.sydalor.android.dx.EventTimeGreaterOrEqualCheck
import net.sydalor.android.dx.EventTimeGreaterThanCheck
import net.sydalor.android.dx.EventTimeAtMost
import net.sydalor.android.dx.EventTimeLessThan
import net.sydalor.android.dx.EventTimeNotEqual
import net.sydalor.android.dx.ComparableRangeCheck
import net.sydalor.android.dx.LongEqualsCheck
import net.sydalor.android.dx.NotPredicate
import net.sydalor.android.dx.NullCheckFunction
import net.sydalor.android.dx.NullableStringEqualsCheck
import net.sydalor.android.dx.ValueNumberCompare
import net.sydalor.android.dx.NumberGreaterOrEqualCheck
import net.sydalor.android.dx.NumberGreaterThanCheck
import net.sydalor.android.dx.NumberLessOrEqualCheck
import net.sydalor.android.dx.NumberLessThanCheck
import net.sydalor.android.dx.PropertyNumberCompare
import net.sydalor.android.dx.SelectorFunction
import net.sydalor.android.dx.PrimitiveEqualsCheck
import net.sydalor.android.dx.PrimitiveNotEqualsCheck
import net.sydalor.android.dx.AhoCorasickPropertyMatch
import net.sydalor.android.dx.ArrayExistsCompare
import net.sydalor.android.dx.PropertyContainsCheck
import net.sydalor.android.dx.ObjectArrayContainsString
import net.sydalor.android.dx.NumberEqualsQDouble
import net.sydalor.android.dx.ValuePrimitiveEquals
import net.sydalor.android.dx.PropertyBlockPredicate
import net.sydalor.android.dx.AhoCorasickObjectMatch
import net.sydalor.android.dx.PropertyPrimitiveEquals
import net.sydalor.android.dx.PropertyStringEquals
import net.sydalor.android.dx.NotEqualsPropertyPredicate
import net.sydalor.android.dx.StringEqualsQString
import net.sydalor.android.dx.StringEqualsFunction
import net.sydalor.android.dx.StringNotEquals
import net.sydalor.android.dx.PropertyTimeEqualsCheck
import net.sydalor.android.dx.PropertyTimeGreaterOrEqualCheck
import net.sydalor.android.dx.PropertyTimeGreaterThanOrMissing
import net.sydalor.android.dx.EventTimeAtMostOrMissing
import net.sydalor.android.dx.EventTimeLessThanOrMissing
import net.sydalor.android.dx.EventTimeNotEqualAtPath
import net.sydalor.android.dx.StringLiteralEqualsCheck
import net.sydalor.android.dx.StringNotEqualsCheck

/**
 * The three constructor arguments are stored unchanged in the public fields below. The only other
 * state is the fixed event time path and the cached NOT selector, and none of it changes after
 * construction.
 */
class Predicates<P>(
    prop: PropertyType<P>,
    sha1: (ByteArray) -> ByteArray,
    encodeBase64: (ByteArray) -> String
) {

    /**
     * Every read of a value's structure in this class goes through this object: getProperty for
     * values that are not PropertyObject, arrayLength and arrayIndex, and the asBoolean, asNumber,
     * asString, asTime and asPropertyObject conversions.
     */
    @JvmField
    val propertyType: PropertyType<P> = prop

    /**
     * Called only by hash, on the UTF-8 bytes of a string; its output goes straight to
     * encodeBase64.
     */
    @JvmField
    val sha1: (ByteArray) -> ByteArray = sha1

    /**
     * hash keeps the first 8 characters of this function's result, so a result shorter than 8
     * characters makes substring throw StringIndexOutOfBoundsException.
     */
    @JvmField
    val encodeBase64: (ByteArray) -> String = encodeBase64

    // Default path of the event time field
    @JvmField
    val eventTimePath: List<String> = listOf("time")

    /**
     * Cast once at construction from the shared NOT selector and returned by getNotBooleanId, so
     * every caller gets the same function instance.
     */
    @Suppress("UNCHECKED_CAST")
    private val notBooleanPredicate: (Boolean) -> Boolean = SelectorFunction.NOT as (Boolean) -> Boolean

    /**
     * The order of the cases matters. A PropertyObject resolves the path itself, and null returns
     * null without calling propertyType. Any other value goes to propertyType.getProperty.
     * Example: resolveProperty(null, listOf("time")) is null, which is how eventTime yields null
     * for a missing value.
     */
    @Suppress("UNCHECKED_CAST")
    fun resolveProperty(p: P?, path: List<String>): P? =
        when (p) {
            is PropertyObject<*> -> (p as PropertyObject<P>).getProperty(path)
            null -> null
            else -> propertyType.getProperty(p, path)
        }

    // An empty array has no element to pass, so it never passes.
    internal fun arrayExists(p: P, predicate: (P?) -> Boolean): Boolean {
        val length = propertyType.arrayLength(p) ?: return false
        // An empty array fails without calling the predicate, even one that accepts null. A value
        // that is not an array (null length) always fails.
        if (length == 0) {
            return false
        }
        // Elements are passed as arrayIndex returns them, possibly null, and the loop stops at the
        // first accepted one. Example: for [3, 7, 9] and the predicate x > 5, the predicate runs
        // twice and the method returns true at index 1.
        for (i in 0 until length) {
            if (predicate(propertyType.arrayIndex(p, i))) {
                return true
            }
        }
        return false
    }

    /**
     * Returns null, not an empty list, when the value is not an array, so callers can tell a
     * non-array from an array with no matching element. Null elements are skipped before the
     * predicate is called, because the predicate takes a non-null P.
     */
    internal fun arrayFilter(p: P, predicate: (P) -> Boolean): List<P>? {
        val length = propertyType.arrayLength(p) ?: return null
        // Capacity is the full length, the most the result can hold.
        val result = ArrayList<P>(length)
        for (i in 0 until length) {
            val item = propertyType.arrayIndex(p, i)
            if (item != null && predicate(item)) {
                result.add(item)
            }
        }
        return result
    }

    /**
     * Works like arrayFilter, but each non-null element is first viewed as a PropertyObject.
     * Elements that already are one are cast, and others are converted by
     * propertyType.asPropertyObject. An element for which that returns null is dropped. Example:
     * for [obj1, 5, null], where asPropertyObject(5) is null, only obj1 reaches the predicate.
     */
    @Suppress("UNCHECKED_CAST")
    internal fun arrayObjectFilter(p: P, predicate: (PropertyObject<P>) -> Boolean): List<PropertyObject<P>>? {
        val length = propertyType.arrayLength(p) ?: return null
        val result = ArrayList<PropertyObject<P>>(length)
        for (i in 0 until length) {
            val item = propertyType.arrayIndex(p, i) ?: continue
            val obj = if (item is PropertyObject<*>) {
                item as PropertyObject<P>
            } else {
                propertyType.asPropertyObject(item)
            }
            if (obj != null && predicate(obj)) {
                result.add(obj)
            }
        }
        return result
    }

    /**
     * Null input gives null without calling propertyType; any other value is left to
     * propertyType.asBoolean.
     */
    internal fun asBoolean(p: P?): Boolean? =
        if (p != null) propertyType.asBoolean(p) else null

    internal fun asNumber(p: P?): Double? =
        when {
            p is Number -> p.toDouble()
            p != null -> propertyType.asNumber(p)
            else -> null
        }

    internal fun asString(p: P?): String? =
        if (p != null) propertyType.asString(p) else null

    /**
     * Compares hashes, not text, so hashes must hold 8-character keys made the way hash makes
     * them. Two strings whose keys coincide both match.
     */
    internal fun binaryStringArrayContainsRaw(s: String, hashes: Set<String>): Boolean =
        hashes.contains(hash(s))

    // Stops with stopOn at the first element that passes the filter and whose predicate result equals stopOn.
    internal fun boolLoopFiltered(
        p: P,
        predicate: (P) -> Boolean,
        filter: (P) -> Boolean,
        stopOn: Boolean
    ): Boolean {
        // A value that is not an array returns false whatever stopOn is. An empty array returns
        // !stopOn instead. With stopOn false and isEven as the predicate, [2, 4, 5] returns false
        // at the third element and [2, 4] returns true. With stopOn true the same calls return
        // true at the first element.
        val length = propertyType.arrayLength(p) ?: return false
        for (i in 0 until length) {
            val item = propertyType.arrayIndex(p, i)
            // Null elements and elements rejected by filter never reach the predicate, so they can
            // neither stop the loop nor change the default result.
            if (item != null && filter(item) && predicate(item) == stopOn) {
                return stopOn
            }
        }
        return !stopOn
    }

    /**
     * Reads the value at eventTimePath and converts it with propertyType.asTime. A null value or a
     * missing time property yields null and does not throw.
     */
    internal fun eventTime(p: P?): Long? {
        val time = if (p != null) resolveProperty(p, eventTimePath) else null
        return if (time != null) propertyType.asTime(time) else null
    }

    /**
     * Same as the one-argument form but reads the given path. The path comes first here, the
     * reverse of resolveProperty's parameter order.
     */
    internal fun eventTime(path: List<String>, p: P?): Long? {
        val time = if (p != null) resolveProperty(p, path) else null
        return if (time != null) propertyType.asTime(time) else null
    }

    /**
     * The bounds and the result go through unchecked, so nothing at compile time ties T to what
     * ComparableRangeCheck accepts.
     */
    internal fun <T : Comparable<T>> isBetween(lower: T, upper: T): (T) -> Boolean =
        ComparableRangeCheck(lower.unchecked(), upper.unchecked()).unchecked()

    /**
     * Walks the automaton in fsm over the lowercased input and returns true as soon as it enters a
     * state flagged in teArray. sources[s] lists the characters that have a transition out of
     * state s. targets[s] holds the next states at the same indices, and suArray[s] is the state
     * to fall back to. State 0 is the start. Transitions only match input after lowercasing, so
     * characters stored in upper case are never matched.
     */
    fun ahoCorasickSearch(fsm: FSMIdentifier, str: String): Boolean {
        val sources = fsm.sources
        val targets = fsm.targets
        val suArray = fsm.suArray
        val teArray = fsm.teArray
        // With no source transitions there is nothing to walk, and no input string matches.
        if (sources.isEmpty()) {
            return false
        }
        // Locale.ROOT keeps lowercasing independent of the device locale; for example, 'I' becomes
        // 'i' even under a Turkish locale.
        val lower = str.lowercase(Locale.ROOT)
        var state = 0
        for (i in 0 until lower.length) {
            val c = lower[i]
            var index = sources[state].indexOf(c)
            // Follow the suffix links until a transition for this character exists or the root is reached.
            while (state > 0 && index == -1) {
                state = suArray[state]
                index = sources[state].indexOf(c)
            }
            // If state 0 has no transition for c either, the state stays 0 and the character is
            // skipped. Example: with one pattern stored as 0 -a-> 1 -b-> 2 and teArray[2] true,
            // the input "xAb" lowercases to "xab". The walk stays at 0 on 'x', moves to 1 on 'a',
            // then to 2 on 'b', and returns true.
            if (index != -1) {
                state = targets[state][index]
                if (teArray[state]) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * The result takes a PropertyObject, unlike the (P) -> Boolean results of most builders here;
     * anyPredicate below takes the same arguments but builds an AnyPredicatesFunction.
     */
    fun allPredicates(
        propertyPath: PropertyIdentifier,
        predicates: List<(P) -> Boolean>
    ): (PropertyObject<P>) -> Boolean =
        AllPredicatesFunction(propertyPath.value, predicates.unchecked()).unchecked()

    /**
     * Returns the shared ALWAYS_TRUE selector cast to the requested type; it is the default filter
     * f of the array builders below.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> always(): (T) -> Boolean = SelectorFunction.ALWAYS_TRUE as (T) -> Boolean

    /**
     * Passes false as the BoolLoopReference flag; orList passes true with the same list.
     */
    fun <T> andList(fs: List<(T) -> Boolean>): (T) -> Boolean = BoolLoopReference(fs.unchecked(), false).unchecked()

    fun anyPredicate(
        propertyPath: PropertyIdentifier,
        predicates: List<(P) -> Boolean>
    ): (PropertyObject<P>) -> Boolean =
        AnyPredicatesFunction(propertyPath.value, predicates.unchecked()).unchecked()

    /**
     * The runtime type of value picks the element check: String, Number or Boolean. Any other
     * type, including null, throws IllegalArgumentException when the predicate is built, not when
     * it runs. The chosen check is then wrapped in ArrayExistsFunction.
     */
    fun <T> arrayContains(value: T): (P) -> Boolean {
        val predicate = when (value) {
            is String -> ArrayContainsStringCheck(self(), value)
            is Number -> NumberEquals(self(), value)
            is Boolean -> BooleanEquals(self(), value)
            else -> throw IllegalArgumentException("invalid property type $value")
        }
        return ArrayExistsFunction(self(), predicate.unchecked()).unchecked()
    }

    /**
     * Builds the string check directly from the literal's value, without the ArrayExistsFunction
     * wrapper that arrayContains adds.
     */
    fun arrayContainsLitRef(value: LiteralIdentifier): (P) -> Boolean =
        ArrayContainsStringCheck(self(), value.value.unchecked()).unchecked()

    fun arrayContainsLitRef_(propertyPath: PropertyIdentifier, literal: LiteralIdentifier): (P) -> Boolean =
        ArrayPropertyLiteralCheck(self(), literal.value.unchecked(), propertyPath.value).unchecked()

    /**
     * The primitive's type selects the equality check. QNull is rejected with
     * IllegalArgumentException at build time, whereas propertyContains_ accepts it.
     */
    fun arrayContains_(propertyPath: PropertyIdentifier, primitive: QJson.QJsonPrimitive): (P) -> Boolean {
        val predicate = when (primitive) {
            is QJson.QJsonPrimitive.QString -> StringLiteralEqualsCheck(self(), primitive)
            is QJson.QJsonPrimitive.QDouble -> DoubleEqualsCheck(self(), primitive)
            is QJson.QJsonPrimitive.QLong -> LongEqualsCheck(self(), primitive)
            is QJson.QJsonPrimitive.QBoolean -> BooleanEqualsCheck(self(), primitive)
            is QJson.QJsonPrimitive.QNull ->
                throw IllegalArgumentException("invalid property type when comparing properties [$primitive]")
        }
        return ArrayPropertyExistsCheck(self(), propertyPath.value, predicate).unchecked()
    }

    /**
     * Differs from arrayUnion only in building BoolLoopFilterFalse instead of BoolLoopFilterTrue.
     * f defaults to always(), which accepts every element.
     */
    fun arrayIntersection(
        lensToArray: PropertyIdentifier,
        c: (P) -> Boolean,
        f: (P) -> Boolean = always()
    ): (P) -> Boolean =
        BoolLoopFilterFalse(self(), lensToArray.value, c.unchecked(), f.unchecked())

    /**
     * transform receives an Int from ArraySizeMapper and maps it to the result type U. f defaults
     * to always().
     */
    fun <U> arrayLength(
        lensToArray: PropertyIdentifier,
        transform: (Int) -> U,
        f: (P) -> Boolean = always()
    ): (PropertyObject<P>) -> U =
        ArraySizeMapper(self(), lensToArray.value, f.unchecked(), transform).unchecked()

    /**
     * The seed given to each fold matches its operation: negative infinity for MAX, positive
     * infinity for MIN, 1.0 for MULTIPLY and 0.0 for ADD. These are the values a fold returns when
     * no element contributes. For example, arraySum over nothing hands 0.0 to transform, and
     * arrayMax hands it -Infinity.
     */
    fun <V> arrayMax(
        lensToArray: PropertyIdentifier,
        lensFromArray: PropertyIdentifier,
        transform: (Double) -> V,
        f: (PropertyObject<P>) -> Boolean = always()
    ): (PropertyObject<P>) -> V =
        FoldArrayNumbers(
            lensToArray.value,
            self(),
            f.unchecked(),
            Double.NEGATIVE_INFINITY,
            transform,
            NumericBinaryOp.MAX.unchecked(),
            lensFromArray.value
        ).unchecked()

    /**
     * Takes the same two paths, transform and filter as the fold-based builders, but builds
     * ArrayAverage and passes no seed.
     */
    fun <V> arrayMean(
        lensToArray: PropertyIdentifier,
        lensFromArray: PropertyIdentifier,
        transform: (Double) -> V,
        f: (PropertyObject<P>) -> Boolean = always()
    ): (PropertyObject<P>) -> V =
        ArrayAverage(lensToArray.value, self(), f.unchecked(), transform, lensFromArray.value).unchecked()

    fun <V> arrayMin(
        lensToArray: PropertyIdentifier,
        lensFromArray: PropertyIdentifier,
        transform: (Double) -> V,
        f: (PropertyObject<P>) -> Boolean = always()
    ): (PropertyObject<P>) -> V =
        FoldArrayNumbers(
            lensToArray.value,
            self(),
            f.unchecked(),
            Double.POSITIVE_INFINITY,
            transform,
            NumericBinaryOp.MIN.unchecked(),
            lensFromArray.value
        ).unchecked()

    fun <V> arrayProduct(
        lensToArray: PropertyIdentifier,
        lensFromArray: PropertyIdentifier,
        transform: (Double) -> V,
        f: (PropertyObject<P>) -> Boolean = always()
    ): (PropertyObject<P>) -> V =
        FoldArrayNumbers(
            lensToArray.value,
            self(),
            f.unchecked(),
            1.0,
            transform,
            NumericBinaryOp.MULTIPLY.unchecked(),
            lensFromArray.value
        ).unchecked()

    fun <V> arraySum(
        lensToArray: PropertyIdentifier,
        lensFromArray: PropertyIdentifier,
        transform: (Double) -> V,
        f: (PropertyObject<P>) -> Boolean = always()
    ): (PropertyObject<P>) -> V =
        FoldArrayNumbers(
            lensToArray.value,
            self(),
            f.unchecked(),
            0.0,
            transform,
            NumericBinaryOp.ADD.unchecked(),
            lensFromArray.value
        ).unchecked()

    fun arrayUnion(
        lensToArray: PropertyIdentifier,
        c: (P) -> Boolean,
        f: (P) -> Boolean = always()
    ): (P) -> Boolean =
        BoolLoopFilterTrue(self(), lensToArray.value, c.unchecked(), f.unchecked())

    /**
     * The hash list is copied into a Set once, when the predicate is built, so duplicates collapse
     * and later lookups avoid scanning the list. The _ variants below do the same but return
     * predicates over PropertyObject.
     */
    fun binaryStringArrayContains(ps: PropertyIdentifier, hs: List<String>): (P) -> Boolean {
        val hashes = hs.toSet()
        return StringInSetProperty(self(), ps.value, hashes)
    }

    fun binaryStringArrayContains_(ps: PropertyIdentifier, hs: List<String>): (PropertyObject<P>) -> Boolean {
        val hashes = hs.toSet()
        return ObjectStringInSet(self(), ps.value, hashes)
    }

    fun binaryStringArrayNotContains(ps: PropertyIdentifier, hs: List<String>): (P) -> Boolean {
        val hashes = hs.toSet()
        return BinaryStringArrayNotContainsCheck(self(), ps.value, hashes)
    }

    fun binaryStringArrayNotContains_(ps: PropertyIdentifier, hs: List<String>): (PropertyObject<P>) -> Boolean {
        val hashes = hs.toSet()
        return BinaryStringArrayNotContainsObjectCheck(self(), ps.value, hashes)
    }

    fun binaryStringEquals(ps: PropertyIdentifier, literal: String): (P) -> Boolean =
        PropertyHashEquals(self(), literal, ps.value).unchecked()

    fun binaryStringNotEquals(ps: PropertyIdentifier, literal: String): (P) -> Boolean =
        PropertyHashNotEquals(self(), literal, ps.value).unchecked()

    fun getNotBooleanId(): (Boolean) -> Boolean = notBooleanPredicate

    // First 8 characters of the encoded SHA-1 digest of the UTF-8 bytes.
    fun hash(s: String): String {
        val bytes = s.toByteArray(Charsets.UTF_8)
        val digest = sha1(bytes)
        // A 20-byte SHA-1 digest encodes to 28 standard Base64 characters, of which 8 are kept, so
        // distinct strings can share a hash.
        return encodeBase64(digest).substring(0, 8)
    }

    /**
     * Returns the shared IDENTITY selector cast to the requested type, so each call yields the
     * same function instance.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> id(): (T) -> T = SelectorFunction.IDENTITY as (T) -> T

    /**
     * Here and in isNotEqual the primitive comes before the Predicates instance, the reverse of
     * the argument order of the other checks.
     */
    fun isEqual(primitive: QJson.QJsonPrimitive): (P) -> Boolean = PrimitiveEqualsCheck(primitive, self()).unchecked()

    fun isEqualLitRef(literal: LiteralIdentifier): (P) -> Boolean = NullableStringEqualsCheck(self(), literal.value.unchecked()).unchecked()

    fun isGreater(d: Double): (P) -> Boolean = NumberGreaterThanCheck(self(), d).unchecked()

    fun isGreaterEqual(d: Double): (P) -> Boolean = NumberGreaterOrEqualCheck(self(), d).unchecked()

    fun isLess(d: Double): (P) -> Boolean = NumberLessThanCheck(self(), d).unchecked()

    fun isLessEqual(d: Double): (P) -> Boolean = NumberLessOrEqualCheck(self(), d).unchecked()

    fun isNotEqual(primitive: QJson.QJsonPrimitive): (P) -> Boolean = PrimitiveNotEqualsCheck(primitive, self()).unchecked()

    fun isNotEqualLitRef(literal: LiteralIdentifier): (P) -> Boolean = StringNotEqualsCheck(self(), literal.value.unchecked()).unchecked()

    fun isSubstring(sub: LiteralIdentifier): (P) -> Boolean = ContainsSubstringCheck(self(), sub.value).unchecked()

    fun <T> not(f: (T) -> Boolean): (T) -> Boolean = NotPredicate(f.unchecked())

    fun <T> orList(fs: List<(T) -> Boolean>): (T) -> Boolean = BoolLoopReference(fs.unchecked(), true).unchecked()

    /**
     * fsm is passed as is; ahoCorasickSearch above is the method on this class that walks such an
     * FSMIdentifier.
     */
    fun propertyAhoCorasickSearch(ps: PropertyIdentifier, fsm: FSMIdentifier): (P) -> Boolean =
        AhoCorasickPropertyMatch(fsm, self(), ps.value)

    fun propertyAhoCorasickSearch_(ps: PropertyIdentifier, fsm: FSMIdentifier): (PropertyObject<P>) -> Boolean =
        AhoCorasickObjectMatch(fsm, self(), ps.value)

    fun propertyContainsLitRef_(propertyPath: PropertyIdentifier, literal: LiteralIdentifier): (PropertyObject<P>) -> Boolean =
        ObjectArrayContainsString(self(), literal.value.unchecked(), propertyPath.value)

    /**
     * Uses the same primitive dispatch as arrayContains_, with two differences. QNull maps to
     * NULL_CHECK instead of throwing, and QLong and QBoolean are compared through their unwrapped
     * value.
     */
    fun propertyContains_(
        propertyPath: PropertyIdentifier,
        primitive: QJson.QJsonPrimitive
    ): (PropertyObject<P>) -> Boolean {
        val predicate = when (primitive) {
            is QJson.QJsonPrimitive.QString -> StringEqualsQString(self(), primitive)
            is QJson.QJsonPrimitive.QDouble -> NumberEqualsQDouble(self(), primitive)
            is QJson.QJsonPrimitive.QLong -> NumberEquals(self(), primitive.value)
            is QJson.QJsonPrimitive.QBoolean -> BooleanEquals(self(), primitive.value)
            is QJson.QJsonPrimitive.QNull -> NullCheckFunction.NULL_CHECK
        }
        return ArrayExistsCompare(self(), propertyPath.value, predicate.unchecked())
    }

    fun propertyEqual(propertyPath: PropertyIdentifier, primitive: QJson.QJsonPrimitive?): (P) -> Boolean =
        ValuePrimitiveEquals(primitive.unchecked(), self(), propertyPath.value).unchecked()

    /**
     * Composes two checks: StringEqualsFunction holds the literal, and PropertyBlockPredicate
     * applies it at the path. propertyNotEqualLitRef and propertySubString follow the same
     * two-step pattern with other inner checks.
     */
    fun propertyEqualLitRef(propertyPath: PropertyIdentifier, literal: LiteralIdentifier): (P) -> Boolean {
        val check = StringEqualsFunction(self(), literal.value.unchecked())
        return PropertyBlockPredicate(self(), propertyPath.value, check.unchecked()).unchecked()
    }

    fun propertyEqualLitRef_(propertyPath: PropertyIdentifier, literal: LiteralIdentifier): (PropertyObject<P>) -> Boolean =
        PropertyStringEquals(self(), literal.value.unchecked(), propertyPath.value).unchecked()

    fun propertyEqual_(
        propertyPath: PropertyIdentifier,
        primitive: QJson.QJsonPrimitive?
    ): (PropertyObject<P>) -> Boolean =
        PropertyPrimitiveEquals(primitive.unchecked(), self(), propertyPath.value).unchecked()

    /**
     * The (P) comparisons pair ValueNumberCompare with the plain operators. The _ comparisons over
     * PropertyObject pair PropertyNumberCompare with the _ALT operators.
     */
    fun propertyGreater(propertyPath: PropertyIdentifier, number: Number): (P) -> Boolean =
        ValueNumberCompare(self(), number, propertyPath.value, NumericBinaryOp.GREATER_THAN.unchecked()).unchecked()

    fun propertyGreaterEqual(propertyPath: PropertyIdentifier, number: Number): (P) -> Boolean =
        ValueNumberCompare(self(), number, propertyPath.value, NumericBinaryOp.GREATER_OR_EQUAL.unchecked()).unchecked()

    fun propertyGreaterEqual_(propertyPath: PropertyIdentifier, number: Number): (PropertyObject<P>) -> Boolean =
        PropertyNumberCompare(self(), number, propertyPath.value, NumericBinaryOp.GREATER_OR_EQUAL_ALT.unchecked()).unchecked()

    fun propertyGreater_(propertyPath: PropertyIdentifier, number: Number): (PropertyObject<P>) -> Boolean =
        PropertyNumberCompare(self(), number, propertyPath.value, NumericBinaryOp.GREATER_THAN_ALT.unchecked()).unchecked()

    fun propertyLess(propertyPath: PropertyIdentifier, number: Number): (P) -> Boolean =
        ValueNumberCompare(self(), number, propertyPath.value, NumericBinaryOp.LESS_THAN.unchecked()).unchecked()

    fun propertyLessEqual(propertyPath: PropertyIdentifier, number: Number): (P) -> Boolean =
        ValueNumberCompare(self(), number, propertyPath.value, NumericBinaryOp.LESS_OR_EQUAL.unchecked()).unchecked()

    fun propertyLessEqual_(propertyPath: PropertyIdentifier, number: Number): (PropertyObject<P>) -> Boolean =
        PropertyNumberCompare(self(), number, propertyPath.value, NumericBinaryOp.LESS_OR_EQUAL_ALT.unchecked()).unchecked()

    fun propertyLess_(propertyPath: PropertyIdentifier, number: Number): (PropertyObject<P>) -> Boolean =
        PropertyNumberCompare(self(), number, propertyPath.value, NumericBinaryOp.LESS_THAN_ALT.unchecked()).unchecked()

    /**
     * Built as the negation of propertyEqual, so any value for which propertyEqual returns false
     * is accepted, whatever the reason.
     */
    fun propertyNotEqual(propertyPath: PropertyIdentifier, primitive: QJson.QJsonPrimitive?): (P) -> Boolean =
        not(propertyEqual(propertyPath, primitive))

    fun propertyNotEqualLitRef(propertyPath: PropertyIdentifier, literal: LiteralIdentifier): (P) -> Boolean {
        val check = StringNotEquals(self(), literal.value.unchecked())
        return PropertyBlockPredicate(self(), propertyPath.value, check.unchecked()).unchecked()
    }

    fun propertyNotEqualLitRef_(propertyPath: PropertyIdentifier, literal: LiteralIdentifier): (PropertyObject<P>) -> Boolean =
        NotEqualsPropertyPredicate(self(), literal.value.unchecked(), propertyPath.value).unchecked()

    /**
     * Negation of propertyEqual_, as propertyNotEqual is of propertyEqual.
     */
    fun propertyNotEqual_(
        propertyPath: PropertyIdentifier,
        primitive: QJson.QJsonPrimitive?
    ): (PropertyObject<P>) -> Boolean =
        not(propertyEqual_(propertyPath, primitive))

    fun propertySubString(propertyPath: PropertyIdentifier, sub: LiteralIdentifier): (P) -> Boolean {
        val check = ContainsStringCheck(self(), sub.value)
        return PropertyBlockPredicate(self(), propertyPath.value, check.unchecked()).unchecked()
    }

    fun propertySubString_(propertyPath: PropertyIdentifier, sub: LiteralIdentifier): (PropertyObject<P>) -> Boolean =
        PropertyContainsCheck(self(), sub.value, propertyPath.value).unchecked()

    /**
     * Because of type erasure, the cast checks only that expr is a one-argument function. Its
     * parameter and result types are not verified here.
     */
    @Suppress("UNCHECKED_CAST")
    internal fun ref(cse: SubexpressionIdentifier): (P) -> Boolean = cse.expr as (P?) -> Boolean

    /**
     * The path-less time builders pass only their bounds; the overloads taking a
     * PropertyIdentifier also pass its path.
     */
    fun timeBetween(a: Number, number: Number): (P) -> Boolean = EventTimeBetweenCheck(self(), a, number).unchecked()

    fun timeEqual(a: Number): (P) -> Boolean = EventTimeEqualsCheck(self(), a).unchecked()

    fun timeEqual(ps: PropertyIdentifier, a: Number): (P) -> Boolean = PropertyTimeEqualsCheck(self(), ps.value, a).unchecked()

    fun timeGreater(a: Number): (P) -> Boolean = EventTimeGreaterThanCheck(self(), a).unchecked()

    fun timeGreaterEqual(a: Number): (P) -> Boolean = EventTimeGreaterOrEqualCheck(self(), a).unchecked()

    fun timeGreaterEqual(ps: PropertyIdentifier, a: Number): (P) -> Boolean =
        PropertyTimeGreaterOrEqualCheck(self(), ps.value, a).unchecked()

    fun timeGreater(ps: PropertyIdentifier, a: Number): (P) -> Boolean =
        PropertyTimeGreaterThanOrMissing(self(), ps.value, a)

    fun timeLess(a: Number): (P) -> Boolean = EventTimeLessThan(self(), a)

    fun timeLessEqual(a: Number): (P) -> Boolean = EventTimeAtMost(self(), a)

    fun timeLessEqual(ps: PropertyIdentifier, a: Number): (P) -> Boolean =
        EventTimeAtMostOrMissing(self(), ps.value, a)

    fun timeLess(ps: PropertyIdentifier, a: Number): (P) -> Boolean =
        EventTimeLessThanOrMissing(self(), ps.value, a)

    fun timeNotEqual(a: Number): (P) -> Boolean = EventTimeNotEqual(self(), a)

    fun timeNotEqual(ps: PropertyIdentifier, a: Number): (P) -> Boolean =
        EventTimeNotEqualAtPath(self(), ps.value, a)

    /**
     * The cast is unchecked and does not fail at runtime, since type arguments are erased. It lets
     * the generic check classes take this instance whatever their own type parameter.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> self(): Predicates<T> = this as Predicates<T>

    companion object {
        // Returns stopOn as soon as one predicate yields it, otherwise its negation.
        @JvmStatic
        internal fun <T> boolLoop(fs: List<(T) -> Boolean>, stopOn: Boolean, value: T): Boolean {
            // Example: with stopOn true and results [false, true, false], the second call returns
            // true and the third function is never called. An empty list returns !stopOn: false
            // for stopOn true, true for stopOn false.
            for (f in fs) {
                if (f(value) == stopOn) {
                    return stopOn
                }
            }
            return !stopOn
        }
    }
}

// The checks are written for any property type; erased, they fit this class's P.
@Suppress("UNCHECKED_CAST")
internal fun <T> Any?.unchecked(): T = this as T
