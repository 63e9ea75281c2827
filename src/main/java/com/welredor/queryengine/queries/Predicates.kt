package com.welredor.queryengine.queries

import com.welredor.queryengine.PropertyObject
import com.welredor.queryengine.PropertyType
import com.welredor.queryengine.interpreter.QJson
import java.util.Locale
import net.sydalor.android.dx.AllPredicatesCheck
import net.sydalor.android.dx.AndOrListCheck
import net.sydalor.android.dx.AnyPredicateCheck
import net.sydalor.android.dx.ArrayAnyCheck
import net.sydalor.android.dx.ArrayBooleanContainsCheck
import net.sydalor.android.dx.ArrayContainsStringCheck
import net.sydalor.android.dx.ArrayContainsStringLiteralCheck
import net.sydalor.android.dx.ArrayIntersectionCheck
import net.sydalor.android.dx.ArrayLengthMapper
import net.sydalor.android.dx.ArrayMeanAggregate
import net.sydalor.android.dx.ArrayNumberContainsCheck
import net.sydalor.android.dx.ArrayNumericAggregate
import net.sydalor.android.dx.ArrayPropertyContainsCheck
import net.sydalor.android.dx.ArrayPropertyLiteralCheck
import net.sydalor.android.dx.ArrayUnionCheck
import net.sydalor.android.dx.BinaryStringArrayContainsCheck
import net.sydalor.android.dx.BinaryStringArrayContainsObjectCheck
import net.sydalor.android.dx.BinaryStringArrayNotContainsCheck
import net.sydalor.android.dx.BinaryStringArrayNotContainsObjectCheck
import net.sydalor.android.dx.BinaryStringEqualsCheck
import net.sydalor.android.dx.BinaryStringNotEqualsCheck
import net.sydalor.android.dx.BooleanEqualsCheck
import net.sydalor.android.dx.ComparisonCommand
import net.sydalor.android.dx.ContainsStringCheck
import net.sydalor.android.dx.ContainsSubstringCheck
import net.sydalor.android.dx.DoubleEqualsCheck
import net.sydalor.android.dx.EventTimeBetweenCheck
import net.sydalor.android.dx.EventTimeEqualsCheck
import net.sydalor.android.dx.EventTimeGreaterOrEqualCheck
import net.sydalor.android.dx.EventTimeGreaterThanCheck
import net.sydalor.android.dx.EventTimeLessOrEqualCheck
import net.sydalor.android.dx.EventTimeLessThanCheck
import net.sydalor.android.dx.EventTimeNotEqualsCheck
import net.sydalor.android.dx.IsBetweenCheck
import net.sydalor.android.dx.LongEqualsCheck
import net.sydalor.android.dx.NotPredicate
import net.sydalor.android.dx.NullContainsCheck
import net.sydalor.android.dx.NullableStringEqualsCheck
import net.sydalor.android.dx.NumberComparisonCheck
import net.sydalor.android.dx.NumberGreaterOrEqualCheck
import net.sydalor.android.dx.NumberGreaterThanCheck
import net.sydalor.android.dx.NumberLessOrEqualCheck
import net.sydalor.android.dx.NumberLessThanCheck
import net.sydalor.android.dx.ObjectNumberComparisonCheck
import net.sydalor.android.dx.PredicateDefaults
import net.sydalor.android.dx.PrimitiveEqualsCheck
import net.sydalor.android.dx.PrimitiveNotEqualsCheck
import net.sydalor.android.dx.PropertyAhoCorasickCheck
import net.sydalor.android.dx.PropertyAnyContainsCheck
import net.sydalor.android.dx.PropertyBooleanContainsCheck
import net.sydalor.android.dx.PropertyContainsCheck
import net.sydalor.android.dx.PropertyContainsLitRefCheck
import net.sydalor.android.dx.PropertyDoubleContainsCheck
import net.sydalor.android.dx.PropertyEqualCheck
import net.sydalor.android.dx.PropertyLiteralCheck
import net.sydalor.android.dx.PropertyLongContainsCheck
import net.sydalor.android.dx.PropertyObjectAhoCorasickCheck
import net.sydalor.android.dx.PropertyObjectEqualsCheck
import net.sydalor.android.dx.PropertyObjectEqualsLitRefCheck
import net.sydalor.android.dx.PropertyObjectNotEqualsLitRefCheck
import net.sydalor.android.dx.PropertyStringContainsCheck
import net.sydalor.android.dx.PropertyStringEqualsCheck
import net.sydalor.android.dx.PropertyStringNotEqualsCheck
import net.sydalor.android.dx.PropertyTimeEqualsCheck
import net.sydalor.android.dx.PropertyTimeGreaterOrEqualCheck
import net.sydalor.android.dx.PropertyTimeGreaterThanCheck
import net.sydalor.android.dx.PropertyTimeLessOrEqualCheck
import net.sydalor.android.dx.PropertyTimeLessThanCheck
import net.sydalor.android.dx.PropertyTimeNotEqualsCheck
import net.sydalor.android.dx.StringLiteralEqualsCheck
import net.sydalor.android.dx.StringNotEqualsCheck

class Predicates<P>(
    prop: PropertyType<P>,
    sha1: (ByteArray) -> ByteArray,
    encodeBase64: (ByteArray) -> String
) {

    @JvmField
    val propertyType: PropertyType<P> = prop

    @JvmField
    val sha1: (ByteArray) -> ByteArray = sha1

    @JvmField
    val encodeBase64: (ByteArray) -> String = encodeBase64

    // Default path of the event time field
    @JvmField
    val eventTimePath: List<String> = listOf("time")

    /**
     * Shared default instance cast to a Boolean function; the cast is unchecked, so its real type
     * is never verified here.
     */
    @Suppress("UNCHECKED_CAST")
    private val notBooleanPredicate: (Boolean) -> Boolean = PredicateDefaults.NOT_BOOLEAN as (Boolean) -> Boolean

    /**
     * Property objects resolve the path themselves; any other non-null value is resolved through
     * the property type, and null stays null without resolving anything.
     */
    @Suppress("UNCHECKED_CAST")
    fun resolveProperty(p: P?, path: List<String>): P? =
        when (p) {
            is PropertyObject<*> -> (p as PropertyObject<P>).getProperty(path)
            null -> null
            else -> propertyType.getProperty(p, path)
        }

    // An empty array only passes if the predicate accepts a missing element.
    internal fun arrayExists(p: P, predicate: (P?) -> Boolean): Boolean {
        val length = propertyType.arrayLength(p) ?: return false
        // For an empty array the predicate decides alone by being called with null, so a predicate
        // that accepts null makes an empty array pass. A value that is not an array (null length)
        // always fails.
        if (length == 0) {
            return predicate(null)
        }
        for (i in 0 until length) {
            // Null elements are passed to the predicate as they are, unlike arrayFilter, which
            // drops them.
            if (predicate(propertyType.arrayIndex(p, i))) {
                return true
            }
        }
        return false
    }

    /**
     * Returns null when p is not an array, and an empty list when it is an array with no matching
     * non-null items, so callers can tell the two cases apart.
     */
    internal fun arrayFilter(p: P, predicate: (P) -> Boolean): List<P>? {
        val length = propertyType.arrayLength(p) ?: return null
        val result = ArrayList<P>(length)
        for (i in 0 until length) {
            val item = propertyType.arrayIndex(p, i)
            if (item != null && predicate(item)) {
                result.add(item)
            }
        }
        return result
    }

    @Suppress("UNCHECKED_CAST")
    internal fun arrayObjectFilter(p: P, predicate: (PropertyObject<P>) -> Boolean): List<PropertyObject<P>>? {
        val length = propertyType.arrayLength(p) ?: return null
        val result = ArrayList<PropertyObject<P>>(length)
        for (i in 0 until length) {
            // Null elements and elements that cannot be viewed as a property object are skipped
            // rather than failing the whole filter.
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

    internal fun asBoolean(p: P?): Boolean? =
        if (p != null) propertyType.asBoolean(p) else null

    internal fun asNumber(p: P?): Double? =
        when {
            // A raw Number is converted directly, without asking the property type, so boxed
            // numbers work even if the property type does not recognise them.
            p is Number -> p.toDouble()
            p != null -> propertyType.asNumber(p)
            else -> null
        }

    internal fun asString(p: P?): String? =
        if (p != null) propertyType.asString(p) else null

    /**
     * The input is hashed before lookup, so hashes must hold values produced by hash, not raw
     * strings.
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
        val length = propertyType.arrayLength(p) ?: return false
        for (i in 0 until length) {
            val item = propertyType.arrayIndex(p, i)
            if (item != null && filter(item) && predicate(item) == stopOn) {
                return stopOn
            }
        }
        // Reaching the end without a deciding element yields the opposite of stopOn, so an empty
        // or fully filtered array counts as true for "all" and false for "any".
        return !stopOn
    }

    /**
     * Reads the event time from the default "time" path; null when the value is missing or cannot
     * be read as a time.
     */
    internal fun eventTime(p: P?): Long? {
        val time = if (p != null) resolveProperty(p, eventTimePath) else null
        return if (time != null) propertyType.asTime(time) else null
    }

    internal fun eventTime(path: List<String>, p: P?): Long? {
        val time = if (p != null) resolveProperty(p, path) else null
        return if (time != null) propertyType.asTime(time) else null
    }

    internal fun <T : Comparable<T>> isBetween(lower: T, upper: T): (T) -> Boolean =
        IsBetweenCheck(lower, upper)

    fun ahoCorasickSearch(fsm: FSMIdentifier, str: String): Boolean {
        val sources = fsm.sources
        val targets = fsm.targets
        val suArray = fsm.suArray
        val teArray = fsm.teArray
        // With no source transitions there is nothing to walk, and the search counts as a match
        // for any input string, including an empty one.
        if (sources.isEmpty()) {
            return true
        }
        // Input is lowercased with the root locale before matching, so matching is
        // case-insensitive only when the patterns in the tables are themselves lowercase; the root
        // locale keeps results the same on every device language.
        val lower = str.lowercase(Locale.ROOT)
        var state = 0
        for (i in 0 until lower.length) {
            val c = lower[i]
            // A state with no transition on c falls back along its suffix link; the root (state 0)
            // is never left this way, so an unmatched character there is simply skipped and the
            // scan continues from the root.
            var index = sources[state].indexOf(c)
            // Follow the suffix links until a transition for this character exists or the root is reached.
            while (state > 0 && index == -1) {
                state = suArray[state]
                index = sources[state].indexOf(c)
            }
            if (index != -1) {
                state = targets[state][index]
                // The scan stops at the first terminal state reached, so a single pattern
                // occurrence anywhere in the string is enough; later characters are never read.
                if (teArray[state]) {
                    return true
                }
            }
        }
        return false
    }

    fun allPredicates(
        propertyPath: PropertyIdentifier,
        predicates: List<(P) -> Boolean>
    ): (PropertyObject<P>) -> Boolean =
        AllPredicatesCheck(propertyPath.value, predicates)

    @Suppress("UNCHECKED_CAST")
    fun <T> always(): (T) -> Boolean = PredicateDefaults.ALWAYS as (T) -> Boolean

    fun <T> andList(fs: List<(T) -> Boolean>): (T) -> Boolean = AndOrListCheck(fs, false)

    fun anyPredicate(
        propertyPath: PropertyIdentifier,
        predicates: List<(P) -> Boolean>
    ): (PropertyObject<P>) -> Boolean =
        AnyPredicateCheck(propertyPath.value, predicates)

    /**
     * Only String, Number and Boolean values are supported; any other type, including null, throws
     * IllegalArgumentException when the predicate is built, not when it is evaluated.
     */
    fun <T> arrayContains(value: T): (P) -> Boolean {
        val predicate = when (value) {
            is String -> ArrayContainsStringCheck(this, value)
            is Number -> ArrayNumberContainsCheck(this, value)
            is Boolean -> ArrayBooleanContainsCheck(this, value)
            else -> throw IllegalArgumentException("invalid property type $value")
        }
        return ArrayAnyCheck(this, predicate)
    }

    fun arrayContainsLitRef(value: LiteralIdentifier): (P) -> Boolean =
        ArrayContainsStringLiteralCheck(this, value.value)

    fun arrayContainsLitRef_(propertyPath: PropertyIdentifier, literal: LiteralIdentifier): (P) -> Boolean =
        ArrayPropertyLiteralCheck(this, literal.value, propertyPath.value)

    /**
     * A QNull literal throws here when the predicate is built, unlike propertyContains__1ah8FJ8,
     * which accepts null.
     */
    fun arrayContains_(propertyPath: PropertyIdentifier, primitive: QJson.QJsonPrimitive): (P) -> Boolean {
        val predicate = when (primitive) {
            is QJson.QJsonPrimitive.QString -> StringLiteralEqualsCheck(this, primitive)
            is QJson.QJsonPrimitive.QDouble -> DoubleEqualsCheck(this, primitive)
            is QJson.QJsonPrimitive.QLong -> LongEqualsCheck(this, primitive)
            is QJson.QJsonPrimitive.QBoolean -> BooleanEqualsCheck(this, primitive)
            is QJson.QJsonPrimitive.QNull ->
                throw IllegalArgumentException("invalid property type when comparing properties [$primitive]")
        }
        return ArrayPropertyContainsCheck(this, propertyPath.value, predicate)
    }

    fun arrayIntersection(
        lensToArray: PropertyIdentifier,
        c: (P) -> Boolean,
        f: (P) -> Boolean = always()
    ): (P) -> Boolean =
        ArrayIntersectionCheck(this, lensToArray.value, c, f)

    fun <U> arrayLength(
        lensToArray: PropertyIdentifier,
        transform: (Int) -> U,
        f: (P) -> Boolean = always()
    ): (PropertyObject<P>) -> U =
        ArrayLengthMapper(this, lensToArray.value, f, transform)

    /**
     * Starts from negative infinity, so an array with no counted elements passes negative infinity
     * to transform.
     */
    fun <V> arrayMax(
        lensToArray: PropertyIdentifier,
        lensFromArray: PropertyIdentifier,
        transform: (Double) -> V,
        f: (PropertyObject<P>) -> Boolean = always()
    ): (PropertyObject<P>) -> V =
        ArrayNumericAggregate(
            lensToArray.value,
            this,
            f,
            Double.NEGATIVE_INFINITY,
            transform,
            ComparisonCommand.MAX,
            lensFromArray.value
        )

    fun <V> arrayMean(
        lensToArray: PropertyIdentifier,
        lensFromArray: PropertyIdentifier,
        transform: (Double) -> V,
        f: (PropertyObject<P>) -> Boolean = always()
    ): (PropertyObject<P>) -> V =
        ArrayMeanAggregate(lensToArray.value, this, f, transform, lensFromArray.value)

    /**
     * Starts from positive infinity, so an array with no counted elements passes positive infinity
     * to transform.
     */
    fun <V> arrayMin(
        lensToArray: PropertyIdentifier,
        lensFromArray: PropertyIdentifier,
        transform: (Double) -> V,
        f: (PropertyObject<P>) -> Boolean = always()
    ): (PropertyObject<P>) -> V =
        ArrayNumericAggregate(
            lensToArray.value,
            this,
            f,
            Double.POSITIVE_INFINITY,
            transform,
            ComparisonCommand.MIN,
            lensFromArray.value
        )

    /**
     * Starts from 1.0, the neutral value for a product, so an empty selection yields 1.0.
     */
    fun <V> arrayProduct(
        lensToArray: PropertyIdentifier,
        lensFromArray: PropertyIdentifier,
        transform: (Double) -> V,
        f: (PropertyObject<P>) -> Boolean = always()
    ): (PropertyObject<P>) -> V =
        ArrayNumericAggregate(
            lensToArray.value,
            this,
            f,
            1.0,
            transform,
            ComparisonCommand.PRODUCT,
            lensFromArray.value
        )

    /**
     * Starts from 0.0, the neutral value for a sum, so an empty selection yields 0.0.
     */
    fun <V> arraySum(
        lensToArray: PropertyIdentifier,
        lensFromArray: PropertyIdentifier,
        transform: (Double) -> V,
        f: (PropertyObject<P>) -> Boolean = always()
    ): (PropertyObject<P>) -> V =
        ArrayNumericAggregate(
            lensToArray.value,
            this,
            f,
            0.0,
            transform,
            ComparisonCommand.SUM,
            lensFromArray.value
        )

    fun arrayUnion(
        lensToArray: PropertyIdentifier,
        c: (P) -> Boolean,
        f: (P) -> Boolean = always()
    ): (P) -> Boolean =
        ArrayUnionCheck(this, lensToArray.value, c, f)

    /**
     * The hash list is turned into a set once when the predicate is built, so duplicate hashes
     * collapse and each later evaluation does a set lookup instead of a list scan.
     */
    fun binaryStringArrayContains(ps: PropertyIdentifier, hs: List<String>): (P) -> Boolean {
        val hashes = hs.toSet()
        return BinaryStringArrayContainsCheck(this, ps.value, hashes)
    }

    fun binaryStringArrayContains_(ps: PropertyIdentifier, hs: List<String>): (PropertyObject<P>) -> Boolean {
        val hashes = hs.toSet()
        return BinaryStringArrayContainsObjectCheck(this, ps.value, hashes)
    }

    fun binaryStringArrayNotContains(ps: PropertyIdentifier, hs: List<String>): (P) -> Boolean {
        val hashes = hs.toSet()
        return BinaryStringArrayNotContainsCheck(this, ps.value, hashes)
    }

    fun binaryStringArrayNotContains_(ps: PropertyIdentifier, hs: List<String>): (PropertyObject<P>) -> Boolean {
        val hashes = hs.toSet()
        return BinaryStringArrayNotContainsObjectCheck(this, ps.value, hashes)
    }

    fun binaryStringEquals(ps: PropertyIdentifier, literal: String): (P) -> Boolean =
        BinaryStringEqualsCheck(this, literal, ps.value)

    fun binaryStringNotEquals(ps: PropertyIdentifier, literal: String): (P) -> Boolean =
        BinaryStringNotEqualsCheck(this, literal, ps.value)

    fun getNotBooleanId(): (Boolean) -> Boolean = notBooleanPredicate

    // First 8 characters of the encoded SHA-1 digest of the UTF-8 bytes.
    fun hash(s: String): String {
        val bytes = s.toByteArray(Charsets.UTF_8)
        val digest = sha1(bytes)
        // Only the first 8 characters of the encoded digest are kept, so the set passed to the
        // binary-string checks must hold hashes truncated the same way; a full-length hash would
        // never match. substring throws if the encoder returns fewer than 8 characters.
        return encodeBase64(digest).substring(0, 8)
    }

    @Suppress("UNCHECKED_CAST")
    fun <T> id(): (T) -> T = PredicateDefaults.IDENTITY as (T) -> T

    fun isEqual(primitive: QJson.QJsonPrimitive): (P) -> Boolean = PrimitiveEqualsCheck(primitive, this)

    fun isEqualLitRef(literal: LiteralIdentifier): (P) -> Boolean = NullableStringEqualsCheck(this, literal.value)

    fun isGreater(d: Double): (P) -> Boolean = NumberGreaterThanCheck(this, d)

    fun isGreaterEqual(d: Double): (P) -> Boolean = NumberGreaterOrEqualCheck(this, d)

    fun isLess(d: Double): (P) -> Boolean = NumberLessThanCheck(this, d)

    fun isLessEqual(d: Double): (P) -> Boolean = NumberLessOrEqualCheck(this, d)

    fun isNotEqual(primitive: QJson.QJsonPrimitive): (P) -> Boolean = PrimitiveNotEqualsCheck(primitive, this)

    fun isNotEqualLitRef(literal: LiteralIdentifier): (P) -> Boolean = StringNotEqualsCheck(this, literal.value)

    fun isSubstring(sub: LiteralIdentifier): (P) -> Boolean = ContainsSubstringCheck(this, sub.value)

    fun <T> not(f: (T) -> Boolean): (T) -> Boolean = NotPredicate(f)

    fun <T> orList(fs: List<(T) -> Boolean>): (T) -> Boolean = AndOrListCheck(fs, true)

    fun propertyAhoCorasickSearch(ps: PropertyIdentifier, fsm: FSMIdentifier): (P) -> Boolean =
        PropertyAhoCorasickCheck(fsm, this, ps.value)

    fun propertyAhoCorasickSearch_(ps: PropertyIdentifier, fsm: FSMIdentifier): (PropertyObject<P>) -> Boolean =
        PropertyObjectAhoCorasickCheck(fsm, this, ps.value)

    fun propertyContainsLitRef_(propertyPath: PropertyIdentifier, literal: LiteralIdentifier): (PropertyObject<P>) -> Boolean =
        PropertyContainsLitRefCheck(this, literal.value, propertyPath.value)

    fun propertyContains_(
        propertyPath: PropertyIdentifier,
        primitive: QJson.QJsonPrimitive
    ): (PropertyObject<P>) -> Boolean {
        val predicate = when (primitive) {
            is QJson.QJsonPrimitive.QString -> PropertyStringContainsCheck(this, primitive)
            is QJson.QJsonPrimitive.QDouble -> PropertyDoubleContainsCheck(this, primitive)
            is QJson.QJsonPrimitive.QLong -> PropertyLongContainsCheck(this, primitive)
            is QJson.QJsonPrimitive.QBoolean -> PropertyBooleanContainsCheck(this, primitive)
            is QJson.QJsonPrimitive.QNull -> NullContainsCheck.INSTANCE
        }
        return PropertyAnyContainsCheck(this, propertyPath.value, predicate)
    }

    fun propertyEqual(propertyPath: PropertyIdentifier, primitive: QJson.QJsonPrimitive?): (P) -> Boolean =
        PropertyEqualCheck(primitive, this, propertyPath.value)

    fun propertyEqualLitRef(propertyPath: PropertyIdentifier, literal: LiteralIdentifier): (P) -> Boolean {
        val check = PropertyStringEqualsCheck(this, literal.value)
        return PropertyLiteralCheck(this, propertyPath.value, check)
    }

    fun propertyEqualLitRef_(propertyPath: PropertyIdentifier, literal: LiteralIdentifier): (PropertyObject<P>) -> Boolean =
        PropertyObjectEqualsLitRefCheck(this, literal.value, propertyPath.value)

    fun propertyEqual_(
        propertyPath: PropertyIdentifier,
        primitive: QJson.QJsonPrimitive?
    ): (PropertyObject<P>) -> Boolean =
        PropertyObjectEqualsCheck(primitive, this, propertyPath.value)

    fun propertyGreater(propertyPath: PropertyIdentifier, number: Number): (P) -> Boolean =
        NumberComparisonCheck(this, number, propertyPath.value, ComparisonCommand.GREATER)

    fun propertyGreaterEqual(propertyPath: PropertyIdentifier, number: Number): (P) -> Boolean =
        NumberComparisonCheck(this, number, propertyPath.value, ComparisonCommand.GREATER_EQUAL)

    fun propertyGreaterEqual_(propertyPath: PropertyIdentifier, number: Number): (PropertyObject<P>) -> Boolean =
        ObjectNumberComparisonCheck(this, number, propertyPath.value, ComparisonCommand.OBJECT_GREATER_EQUAL)

    fun propertyGreater_(propertyPath: PropertyIdentifier, number: Number): (PropertyObject<P>) -> Boolean =
        ObjectNumberComparisonCheck(this, number, propertyPath.value, ComparisonCommand.OBJECT_GREATER)

    fun propertyLess(propertyPath: PropertyIdentifier, number: Number): (P) -> Boolean =
        NumberComparisonCheck(this, number, propertyPath.value, ComparisonCommand.LESS)

    fun propertyLessEqual(propertyPath: PropertyIdentifier, number: Number): (P) -> Boolean =
        NumberComparisonCheck(this, number, propertyPath.value, ComparisonCommand.LESS_EQUAL)

    fun propertyLessEqual_(propertyPath: PropertyIdentifier, number: Number): (PropertyObject<P>) -> Boolean =
        ObjectNumberComparisonCheck(this, number, propertyPath.value, ComparisonCommand.OBJECT_LESS_EQUAL)

    fun propertyLess_(propertyPath: PropertyIdentifier, number: Number): (PropertyObject<P>) -> Boolean =
        ObjectNumberComparisonCheck(this, number, propertyPath.value, ComparisonCommand.OBJECT_LESS)

    /**
     * Defined as the negation of propertyEqual_1ah8FJ8, so any value for which equality is false,
     * including a missing property, counts as not equal.
     */
    fun propertyNotEqual(propertyPath: PropertyIdentifier, primitive: QJson.QJsonPrimitive?): (P) -> Boolean =
        not(propertyEqual_1ah8FJ8(propertyPath.value, primitive))

    fun propertyNotEqualLitRef(propertyPath: PropertyIdentifier, literal: LiteralIdentifier): (P) -> Boolean {
        val check = PropertyStringNotEqualsCheck(this, literal.value)
        return PropertyLiteralCheck(this, propertyPath.value, check)
    }

    fun propertyNotEqualLitRef_(propertyPath: PropertyIdentifier, literal: LiteralIdentifier): (PropertyObject<P>) -> Boolean =
        PropertyObjectNotEqualsLitRefCheck(this, literal.value, propertyPath.value)

    /**
     * Negates the object form of the equality check, so a missing property also counts as not
     * equal here.
     */
    fun propertyNotEqual_(
        propertyPath: PropertyIdentifier,
        primitive: QJson.QJsonPrimitive?
    ): (PropertyObject<P>) -> Boolean =
        not(propertyEqual__1ah8FJ8(propertyPath.value, primitive))

    fun propertySubString(propertyPath: PropertyIdentifier, sub: LiteralIdentifier): (P) -> Boolean {
        val check = ContainsStringCheck(this, sub.value)
        return PropertyLiteralCheck(this, propertyPath.value, check)
    }

    fun propertySubString_(propertyPath: PropertyIdentifier, sub: LiteralIdentifier): (PropertyObject<P>) -> Boolean =
        PropertyContainsCheck(this, sub.value, propertyPath.value)

    /**
     * The stored expression is cast without a check; a mismatched expression type fails only when
     * the predicate is invoked.
     */
    @Suppress("UNCHECKED_CAST")
    fun ref(cse: SubexpressionIdentifier): (P) -> Boolean = cse.expr as (P?) -> Boolean

    fun timeBetween(a: Number, number: Number): (P) -> Boolean = EventTimeBetweenCheck(this, a, number)

    fun timeEqual(a: Number): (P) -> Boolean = EventTimeEqualsCheck(this, a)

    fun timeEqual(ps: PropertyIdentifier, a: Number): (P) -> Boolean = PropertyTimeEqualsCheck(this, ps.value, a)

    fun timeGreater(a: Number): (P) -> Boolean = EventTimeGreaterThanCheck(this, a)

    fun timeGreaterEqual(a: Number): (P) -> Boolean = EventTimeGreaterOrEqualCheck(this, a)

    fun timeGreaterEqual(ps: PropertyIdentifier, a: Number): (P) -> Boolean =
        PropertyTimeGreaterOrEqualCheck(this, ps.value, a)

    fun timeGreater(ps: PropertyIdentifier, a: Number): (P) -> Boolean =
        PropertyTimeGreaterThanCheck(this, ps.value, a)

    fun timeLess(a: Number): (P) -> Boolean = EventTimeLessThanCheck(this, a)

    fun timeLessEqual(a: Number): (P) -> Boolean = EventTimeLessOrEqualCheck(this, a)

    fun timeLessEqual(ps: PropertyIdentifier, a: Number): (P) -> Boolean =
        PropertyTimeLessOrEqualCheck(this, ps.value, a)

    fun timeLess(ps: PropertyIdentifier, a: Number): (P) -> Boolean =
        PropertyTimeLessThanCheck(this, ps.value, a)

    fun timeNotEqual(a: Number): (P) -> Boolean = EventTimeNotEqualsCheck(this, a)

    fun timeNotEqual(ps: PropertyIdentifier, a: Number): (P) -> Boolean =
        PropertyTimeNotEqualsCheck(this, ps.value, a)

    companion object {
        // Returns stopOn as soon as one predicate yields it, otherwise its negation.
        @JvmStatic
        internal fun <T> boolLoop(fs: List<(T) -> Boolean>, stopOn: Boolean, value: T): Boolean {
            for (f in fs) {
                if (f(value) == stopOn) {
                    return stopOn
                }
            }
            return !stopOn
        }
    }
}
