/*
 * Turns a compact JSON query definition into runnable queries. parse builds one Lookups context
 * from the definition's literal, event, property, Aho-Corasick and subexpression tables, then
 * evaluate walks each query tree: primitives become plain Kotlin values, arrays are evaluated
 * element by element, and function calls or references are dispatched by a short command string
 * through the commands table to handler objects that are given this interpreter. The to*Identifier
 * helpers resolve a number as an index into the matching table and, where allowed, take a string
 * as is. Evaluated subexpressions are cached in the context for the length of one parse call. A
 * query whose evaluation fails with a bad argument, index or cast is dropped and the others are
 * kept.
 */
package com.welredor.queryengine.interpreter

import com.welredor.queryengine.PropertyType
import com.welredor.queryengine.queries.EventIdentifier
import com.welredor.queryengine.queries.ExternalQuery
import com.welredor.queryengine.queries.FSMIdentifier
import com.welredor.queryengine.queries.LiteralIdentifier
import com.welredor.queryengine.queries.Predicates
import com.welredor.queryengine.queries.PropertyIdentifier
import com.welredor.queryengine.queries.Queries
import com.welredor.queryengine.queries.Query
import com.welredor.queryengine.queries.SubexpressionIdentifier
import net.sydalor.android.query.AndQueryOperator
import net.sydalor.android.query.AndQueriesOperator
import net.sydalor.android.query.AhoCorasickAltPredicate
import net.sydalor.android.query.AhoCorasickPredicate
import net.sydalor.android.query.AllPredicatesOperator
import net.sydalor.android.query.AndListOperator
import net.sydalor.android.query.AnyPredicateFactory
import net.sydalor.android.query.ArrayContainsLitRefOperator
import net.sydalor.android.query.BinaryStringArrayContainsOperator
import net.sydalor.android.query.BinaryStringArrayNotContainsOperator
import net.sydalor.android.query.BinaryStringEqualsOperator
import net.sydalor.android.query.BinaryStringNotEqualsOperator
import net.sydalor.android.query.BoundedCountWherePredicate
import net.sydalor.android.query.BscUnderscoreOperator
import net.sydalor.android.query.BsncUnderscoreOperator
import net.sydalor.android.query.ContainsPredicate
import net.sydalor.android.query.DistinctSessionCountOperator
import net.sydalor.android.query.EqualLitPredicate
import net.sydalor.android.query.FirstNQueryFunction
import net.sydalor.android.query.IsGreaterOperator
import net.sydalor.android.query.IsGreaterEqualOperator
import net.sydalor.android.query.GreaterThanPredicate
import net.sydalor.android.query.PredicateIdOperator
import net.sydalor.android.query.FirstPartyQueryFunction
import net.sydalor.android.query.SecondPartyQueryFunction
import net.sydalor.android.query.ThirdPartyQueryFunction
import net.sydalor.android.query.IsLessOperator
import net.sydalor.android.query.IsLessEqualOperator
import net.sydalor.android.query.LessOrEqualPredicate
import net.sydalor.android.query.LessThanPredicate
import net.sydalor.android.query.LookalikeModelOperator
import net.sydalor.android.query.MapQueryOperator
import net.sydalor.android.query.NotBooleanIdOperator
import net.sydalor.android.query.NotEqualLitPredicate
import net.sydalor.android.query.NotEqualRefPredicate
import net.sydalor.android.query.NotOperator
import net.sydalor.android.query.OrQueryOperator
import net.sydalor.android.query.OrQueriesOperator
import net.sydalor.android.query.OrListOperator
import net.sydalor.android.query.PropertyContainsLitRefFunction
import net.sydalor.android.query.PropertyGreaterEqualFunction
import net.sydalor.android.query.PropertyLessFunction
import net.sydalor.android.query.PropertyLessEqualFunction
import net.sydalor.android.query.PropertyArrayContainsLitRefOperator
import net.sydalor.android.query.PropertyGreaterEqualOperator
import net.sydalor.android.query.PropertyGreaterOperator
import net.sydalor.android.query.PropertySubStringFunction
import net.sydalor.android.query.RefOperator
import net.sydalor.android.query.SessionQueryFunction
import net.sydalor.android.query.SubStringPredicate
import net.sydalor.android.query.SumQueryOperator
import net.sydalor.android.query.AlwaysFunction
import net.sydalor.android.query.TimeEqualFunction
import net.sydalor.android.query.TimeGreaterFunction
import net.sydalor.android.query.TimeGreaterPropertyFunction
import net.sydalor.android.query.TimeGreaterEqualFunction
import net.sydalor.android.query.TimeGreaterEqualPropertyFunction
import net.sydalor.android.query.TimeBetweenPredicate
import net.sydalor.android.query.TimeEqualPredicate
import net.sydalor.android.query.TimeLessThanOperator
import net.sydalor.android.query.TimeLessThanPropertyOperator
import net.sydalor.android.query.TimeLessEqualOperator
import net.sydalor.android.query.TimeLessEqualPropertyOperator
import net.sydalor.android.query.TimeNotEqualOperator
import net.sydalor.android.query.TimeNotEqualPropertyOperator
import net.sydalor.android.query.ViewQueryFunction
import net.sydalor.android.query.WOperator
import net.sydalor.android.query.XOperator
import net.sydalor.android.query.YOperator

/**
 * P is the property type carried through to the built queries; sha1 and encodeBase64 are handed
 * only to Predicates and are not called in this class.
 */
class Interpreter<P>(
    propertyType: PropertyType<P>,
    sha1: (ByteArray) -> ByteArray,
    encodeBase64: (ByteArray) -> String
) {
    /**
     * Built first because queries needs it; property initialisers run in declaration order, so
     * moving this below the next line would pass an uninitialised value.
     */
    internal val predicates = Predicates(propertyType, sha1, encodeBase64)
    /**
     * Its makeQuery wraps each evaluated tree at the end of parse.
     */
    internal val queries = Queries(propertyType, predicates)

    /**
     * unparsed holds the raw subexpression JSON by position; parsed caches evaluated results keyed
     * by that position. parse creates a fresh instance per call, so nothing cached survives into
     * the next parse.
     */
    data class SubexpressionsLookup(
        val unparsed: List<QJson>,
        val parsed: MutableMap<Int, Any?>
    )

    /**
     * A number picks an entry of propertiesLookup, so 2 yields the third property; an array must
     * hold only strings, so ["a","b"] yields a path of "a" then "b", and an empty array passes the
     * check and yields an empty path. A lone string is rejected here even though the message
     * mentions it.
     */
    internal fun toPropertyIdentifier(ctx: Lookups, json: QJson): PropertyIdentifier {
        return when (json) {
            is QJson.QJsonPrimitive.QLong -> PropertyIdentifier(ctx.propertiesLookup[json.value.toInt()])
            is QJson.QArray -> {
                if (json.value.all { it is QJson.QJsonPrimitive.QString }) {
                    PropertyIdentifier(
                        json.value.map { (it as QJson.QJsonPrimitive.QString).value }
                    )
                } else {
                    throw IllegalArgumentException("Not a string or list of strings: $json")
                }
            }
            else -> throw IllegalArgumentException("Not a string or list of strings: $json")
        }
    }

    /**
     * Pads args up to count from the tail of defaults. Example: args [a], count 3, defaults
     * [d1,d2,d3]: after the first addAll size is 1, takeLast(2) gives [d2,d3], result [a,d2,d3].
     * With as many args as count nothing is added; with more, takeLast gets a negative number and
     * throws IllegalArgumentException.
     */
    internal fun addDefaults(args: List<QJson>, count: Int, vararg defaults: QJson): List<QJson> =
        buildList {
            addAll(args)
            // Fill the missing trailing arguments from the end of the defaults
            addAll(defaults.takeLast(count - size))
        }

    /**
     * Expects exactly [function reference, property, array]. Each array element is passed alone as
     * the single argument to the referenced command, and combine receives the resolved property
     * plus those results in array order. A wrong count fails require and a wrong shape fails a
     * cast; parse catches both.
     */
    internal fun <T, R> higherOrderPredicate(
        ctx: Lookups,
        args: List<QJson>,
        combine: (PropertyIdentifier, List<Any>) -> (T) -> R
    ): (T) -> R {
        require(args.size == 3)
        val command = (args[0] as QJson.FunctionRef).command
        val predicates = (args[2] as QJson.QArray).value.map { invokeCommand(ctx, command, listOf(it)) }
        return combine(toPropertyIdentifier(ctx, args[1]), predicates)
    }

    /**
     * A number indexes eventsLookup; a string names the event directly.
     */
    internal fun toEventIdentifier(ctx: Lookups, json: QJson): EventIdentifier = when (json) {
        is QJson.QJsonPrimitive.QLong ->
            EventIdentifier(ctx.eventsLookup[json.value.toInt()])
        is QJson.QJsonPrimitive.QString ->
            EventIdentifier(json.value)
        else ->
            throw IllegalArgumentException("Not a string or int: $json")
    }

    /**
     * Builds an automaton from the Aho-Corasick table entry at the given index; each state is read
     * as key/value pairs. Example: a state with a→1, b→2, su→4 and te present gives chars
     * ['a','b'], targets [1,2], suffix 4, terminal true.
     */
    internal fun toFSMIdentifier(ctx: Lookups, json: QJson): FSMIdentifier {
        if (json !is QJson.QJsonPrimitive.QLong) {
            throw IllegalArgumentException("Must be a reference (index), was: $json")
        }
        // Index out of range throws IndexOutOfBoundsException, which parse turns into a skipped
        // query.
        val states = ctx.ahoCorasickLookup[json.value.toInt()].map { it.toList() }
        // The "su" and "te" entries are kept apart from the character transitions
        val (transitionChars, transitionTargets) = states.map { state ->
            state.filter { it.first != "su" && it.first != "te" }
                .map { it.first.first() to it.second }
                .unzip()
        }.unzip()
        // Both arrays are indexed by state number, parallel to the transition arrays.
        val suffixes = IntArray(states.size)
        val terminals = BooleanArray(states.size)
        for (i in states.indices) {
            // A state without a "su" entry gets suffix 0, the first state.
            suffixes[i] = states[i].firstOrNull { it.first == "su" }?.second ?: 0
            // Only the presence of "te" counts; its value is ignored.
            terminals[i] = states[i].firstOrNull { it.first == "te" } != null
        }
        return FSMIdentifier(
            transitionChars.map { it.toCharArray() }.toTypedArray(),
            transitionTargets.map { it.toIntArray() }.toTypedArray(),
            suffixes,
            terminals
        )
    }

    /**
     * Like events, but a JSON null is also accepted and becomes a null literal.
     */
    internal fun toLiteralIdentifier(ctx: Lookups, json: QJson): LiteralIdentifier = when (json) {
        is QJson.QJsonPrimitive.QLong ->
            LiteralIdentifier(ctx.literalsLookup[json.value.toInt()])
        is QJson.QJsonPrimitive.QString ->
            LiteralIdentifier(json.value)
        is QJson.QJsonPrimitive.QNull ->
            LiteralIdentifier(null)
        else ->
            throw IllegalArgumentException("Not a string or int: $json")
    }

    internal fun toLong(json: QJson): Long {
        if (json !is QJson.QJsonPrimitive.QLong) {
            throw IllegalArgumentException("Must be a Long, was: $json")
        }
        return json.value
    }

    /**
     * The argument must be a number, otherwise the cast throws ClassCastException. The first
     * reference to an index evaluates its JSON and stores it; later references to the same index
     * reuse that object rather than rebuilding it.
     */
    internal fun toSubexpressionIdentifier(ctx: Lookups, json: QJson): SubexpressionIdentifier {
        val index = (json as QJson.QJsonPrimitive.QLong).value.toInt()
        val subexpressions = ctx.subexpressionsLookup
        // Subexpressions are evaluated once and cached by index
        val parsed = subexpressions.parsed[index] ?: run {
            val unparsed = subexpressions.unparsed[index]
            // Only function calls and references are allowed as subexpressions; a literal stored
            // here is rejected.
            val result = when (unparsed) {
                is QJson.FunctionRef -> evaluate(ctx, unparsed)
                is QJson.FunctionCall -> evaluate(ctx, unparsed)
                else -> throw IllegalArgumentException("Unexpected type in subexpression, got $unparsed")
            } ?: throw IllegalArgumentException("Unexpected null when parsing subexpression")
            // Storing only non-null results keeps the null check on the cache lookup meaningful,
            // since null can then only mean not yet evaluated.
            subexpressions.parsed[index] = result
            result
        }
        return SubexpressionIdentifier(parsed, index)
    }

    /**
     * Generics are erased at run time, so this cast performs no check; it lets each handler take
     * the interpreter typed for its own parameter.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> self(): Interpreter<T> = this as Interpreter<T>

    /**
     * Handlers receive the context, the command name they were found under and the raw JSON
     * arguments, and decide themselves how to evaluate them. "c" names the library class by its
     * full name because the unimported ArrayContainsOperator used for "c_" is a different class
     * with the same simple name.
     */
    private val commands: Map<String, (Lookups, String, List<QJson>) -> Any?> = mapOf(
        "as" to AllPredicatesOperator<Any>(self()),
        "os" to AnyPredicateFactory(self()),
        "acs_" to AhoCorasickPredicate(self()),
        "pacs" to AhoCorasickAltPredicate(self()),
        "cb" to BoundedCountWherePredicate(self()),
        "cw" to CountWhereLambda(self()),
        "ftn" to FirstNQueryFunction<Any>(self()),
        "ltn" to LastNOperator(self()),
        "sq" to SessionQueryFunction<Any>(self()),
        "vq" to ViewQueryFunction<Any>(self()),
        "mxw" to MaxWhereOperator(self()),
        "ifp" to FirstPartyQueryFunction<Any>(self()),
        "itp" to ThirdPartyQueryFunction<Any>(self()),
        "isp" to SecondPartyQueryFunction<Any>(self()),
        "lm" to LookalikeModelOperator(self()),
        "af_x" to ArrayMaxLambda(self()),
        "tw" to TimeWindowOperator(self()),
        "acq" to AndQueryOperator(self()),
        "ocq" to OrQueryOperator(self()),
        "acqs" to AndQueriesOperator(self()),
        "ocqs" to OrQueriesOperator(self()),
        "af_u" to ArrayUnionLambda(self()),
        "scq" to SumQueryOperator<Any>(self()),
        "sw" to SumWhereOperator(self()),
        "e_" to PropertyEqualOperator(self()),
        "fm" to MapQueryOperator<Any>(self()),
        "n_" to PropertyNotEqualOperator(self()),
        "g_" to PropertyGreaterOperator<Any>(self()),
        "ge_" to PropertyGreaterEqualOperator<Any>(self()),
        "bse" to BinaryStringEqualsOperator<Any>(self()),
        "bsne" to BinaryStringNotEqualsOperator<Any>(self()),
        "bsc" to BinaryStringArrayContainsOperator<Any>(self()),
        "bsnc" to BinaryStringArrayNotContainsOperator<Any>(self()),
        "bsc_" to BscUnderscoreOperator<Any>(self()),
        "bsnc_" to BsncUnderscoreOperator<Any>(self()),
        "l_" to LessThanPredicate(self()),
        "le_" to LessOrEqualPredicate(self()),
        "s" to ContainsPredicate(self()),
        "s_" to SubStringPredicate(self()),
        "pe" to PropertyEqualVariantOperator(self()),
        "pn" to PropertyNotEqualVariantOperator(self()),
        "pg" to GreaterThanPredicate(self()),
        "pge" to PropertyGreaterEqualFunction<Any>(self()),
        "pl" to PropertyLessFunction<Any>(self()),
        "ple" to PropertyLessEqualFunction<Any>(self()),
        "ps" to PropertySubStringFunction<Any>(self()),
        "pc" to PropertyContainsOperator(self()),
        "pc_" to PropertyContainsLitRefFunction<Any>(self()),
        "t" to AlwaysFunction<Any>(self()),
        "i_" to PredicateIdOperator(self()),
        "af_s" to ArraySumLambda(self()),
        "af_i" to ArrayIntersectionOperator(self()),
        "af_n" to ArrayMinOperator(self()),
        "af_m" to ArrayMeanOperator(self()),
        "af_p" to ArrayProductOperator(self()),
        "af_l" to ArrayLengthOperator(self()),
        "g" to IsGreaterOperator(self()),
        "ge" to IsGreaterEqualOperator(self()),
        "l" to IsLessOperator(self()),
        "le" to IsLessEqualOperator(self()),
        "nt" to NotOperator<Any>(self()),
        "e" to IsEqualOperator(self()),
        "n0" to NotBooleanIdOperator<Any>(self()),
        "n" to IsNotEqualOperator(self()),
        "o" to OrListOperator<Any>(self()),
        "a" to AndListOperator<Any>(self()),
        "c" to net.sydalor.android.query.ArrayContainsOperator<Any>(self()),
        "c_" to ArrayContainsOperator(self()),
        "cx" to ArrayContainsLitRefOperator<Any>(self()),
        "cl_" to PropertyArrayContainsLitRefOperator<Any>(self()),
        "w" to WOperator<Any>(self()),
        "x" to XOperator<Any>(self()),
        "y" to YOperator<Any>(self()),
        "y_" to EqualLitPredicate(self()),
        "z" to NotEqualRefPredicate(self()),
        "z_" to NotEqualLitPredicate(self()),
        "tb" to TimeBetweenPredicate(self()),
        "te" to TimeEqualPredicate(self()),
        "te_" to TimeEqualFunction<Any>(self()),
        "tg" to TimeGreaterFunction<Any>(self()),
        "tg_" to TimeGreaterPropertyFunction<Any>(self()),
        "tge" to TimeGreaterEqualFunction<Any>(self()),
        "tge_" to TimeGreaterEqualPropertyFunction<Any>(self()),
        "tl" to TimeLessThanOperator(self()),
        "tl_" to TimeLessThanPropertyOperator(self()),
        "tle" to TimeLessEqualOperator(self()),
        "tle_" to TimeLessEqualPropertyOperator(self()),
        "tn" to TimeNotEqualOperator(self()),
        "tn_" to TimeNotEqualPropertyOperator(self()),
        "ref" to RefOperator<Any>(self()),
        "dscq" to DistinctSessionCountOperator<Any>(self()),
    )

    /**
     * A name missing from commands and a handler that returns null both end in this
     * IllegalArgumentException, so parse skips the query in either case.
     */
    fun invokeCommand(ctx: Lookups, command: String, args: List<QJson>): Any =
        commands[command]
            ?.invoke(ctx, command, args)
            ?: throw IllegalArgumentException("Not implemented command \"$command\"")

    /**
     * Whole numbers are widened to Double, so 5 becomes 5.0 and arithmetic on literals is done in
     * doubles. A function reference runs its command with no arguments, and arrays keep element
     * order.
     */
    internal fun evaluate(ctx: Lookups, json: QJson): Any? = when (json) {
        is QJson.QJsonPrimitive.QNull ->
            null
        is QJson.QJsonPrimitive.QLong ->
            json.value.toDouble()
        is QJson.QJsonPrimitive.QDouble ->
            json.value
        is QJson.QJsonPrimitive.QBoolean ->
            json.value
        is QJson.QJsonPrimitive.QString ->
            json.value
        is QJson.QArray ->
            json.value.map { evaluate(ctx, it) }
        is QJson.FunctionCall ->
            invokeCommand(ctx, json.command, json.params)
        is QJson.FunctionRef ->
            invokeCommand(ctx, json.command, listOf())
    }

    /**
     * Returns only the queries that evaluated without an argument, index or cast failure, keyed by
     * their id.
     */
    fun parse(queries: QueryDefinitions): Map<String, ExternalQuery<P>> {
        val literals = queries.literalsLookup
        val events = queries.eventsLookup
        val properties = queries.propertiesLookup
        // The Aho-Corasick and subexpression tables may be absent and become empty, so any
        // reference into them then fails with an index error and its query is skipped.
        val ahoCorasickData = queries.ahoCorasickLookup ?: listOf()
        val subExpressions = queries.subexpressionsLookup?.let { SubexpressionsLookup(it, mutableMapOf()) }
            ?: SubexpressionsLookup(listOf(), mutableMapOf())
        // One shared context for every query, so a subexpression evaluated for one query is reused
        // by the next.
        val evaluationContext = Lookups(literals, events, properties, ahoCorasickData, subExpressions)
        // mapNotNull drops the queries that failed below.
        return queries.queries.mapNotNull { (queryId, query) ->
            val evaluated = try {
                // The cast checks only that the result is a Query; a command that yields anything
                // else raises ClassCastException, caught just below.
                evaluate(evaluationContext, query) as Query<Any, P>
            } catch (e: IllegalArgumentException) {
                // An invalid argument, a bad index or a failed cast only skips the failing query,
                // and the rest of the parse continues.
                null
            } catch (e: IndexOutOfBoundsException) {
                null
            } catch (e: ClassCastException) {
                null
            }
            // makeQuery runs outside the try, so an exception it throws is not caught here and
            // ends the whole parse.
            evaluated?.let { queryId to this.queries.makeQuery(it) }
        }.toMap()
    }
}
