/*
 * Builds a time-equality predicate from a property identifier resolved from the first argument and
 * a Number evaluated from the second.
 */
package net.sydalor.android.query

import com.welredor.queryengine.interpreter.Interpreter
import com.welredor.queryengine.interpreter.QJson
import com.welredor.queryengine.interpreter.Lookups

internal class TimeEqualFunction<A : Any>(
    private val interpreter: Interpreter<A>
) : Function3<Lookups, String, List<QJson>, Any> {

    override fun invoke(
        context: Lookups,
        functionName: String,
        args: List<QJson>
    ): Any {
        // Any count other than two throws IllegalArgumentException; a second value that is not a
        // Number throws ClassCastException once the property has been resolved.
        require(args.size == 2)
        return interpreter.predicates.timeEqual(
            interpreter.toPropertyIdentifier(context, args[0]),
            interpreter.evaluate(context, args[1]) as Number
        )
    }
}
