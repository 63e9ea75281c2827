/*
 * Builds a strict less-than predicate, resolving the first argument to a property identifier and
 * evaluating the second to the Number it is compared with.
 */
package net.sydalor.android.query

import com.welredor.queryengine.interpreter.Interpreter
import com.welredor.queryengine.interpreter.QJson
import com.welredor.queryengine.interpreter.Lookups

internal class PropertyLessFunction<A : Any>(
    private val interpreter: Interpreter<A>
) : Function3<Lookups, String, List<QJson>, Any> {

    override fun invoke(
        context: Lookups,
        functionName: String,
        args: List<QJson>
    ): Any {
        // Any count other than two fails with IllegalArgumentException; a non-Number second value
        // fails with ClassCastException at the cast.
        require(args.size == 2)
        return interpreter.predicates.propertyLess_(
            interpreter.toPropertyIdentifier(context, args[0]),
            interpreter.evaluate(context, args[1]) as Number
        )
    }
}
