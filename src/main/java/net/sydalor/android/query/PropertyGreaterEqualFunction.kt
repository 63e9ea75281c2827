/*
 * Builds a greater-or-equal predicate from two arguments: the first is resolved through the
 * interpreter to a property identifier, and the second is evaluated and must be a Number to
 * compare against.
 */
package net.sydalor.android.query

import com.welredor.queryengine.interpreter.Interpreter
import com.welredor.queryengine.interpreter.QJson
import com.welredor.queryengine.interpreter.Lookups

internal class PropertyGreaterEqualFunction<A : Any>(
    private val interpreter: Interpreter<A>
) : Function3<Lookups, String, List<QJson>, Any> {

    override fun invoke(
        context: Lookups,
        functionName: String,
        args: List<QJson>
    ): Any {
        // Any count other than two throws IllegalArgumentException; Kotlin evaluates call
        // arguments in order, so the property is resolved before the bound is evaluated.
        require(args.size == 2)
        return interpreter.predicates.propertyGreaterEqual_(
            interpreter.toPropertyIdentifier(context, args[0]),
            interpreter.evaluate(context, args[1]) as Number
        )
    }
}
