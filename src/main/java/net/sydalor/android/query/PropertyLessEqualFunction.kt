/*
 * Builds a less-or-equal predicate that pairs a property identifier from the first argument with a
 * numeric bound evaluated from the second.
 */
package net.sydalor.android.query

import com.welredor.queryengine.interpreter.Interpreter
import com.welredor.queryengine.interpreter.QJson
import com.welredor.queryengine.interpreter.Lookups

internal class PropertyLessEqualFunction<A : Any>(
    private val interpreter: Interpreter<A>
) : Function3<Lookups, String, List<QJson>, Any> {

    override fun invoke(
        context: Lookups,
        functionName: String,
        args: List<QJson>
    ): Any {
        // Two arguments are required, otherwise IllegalArgumentException; a bound that does not
        // evaluate to a Number throws ClassCastException after the property has been resolved.
        require(args.size == 2)
        return interpreter.predicates.propertyLessEqual_(
            interpreter.toPropertyIdentifier(context, args[0]),
            interpreter.evaluate(context, args[1]) as Number
        )
    }
}
