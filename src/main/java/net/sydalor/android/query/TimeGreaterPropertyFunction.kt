/*
 * Builds the property form of timeGreater, resolving the first argument to a property identifier
 * and evaluating the second to the Number bound.
 */
package net.sydalor.android.query

import com.welredor.queryengine.interpreter.Interpreter
import com.welredor.queryengine.interpreter.QJson
import com.welredor.queryengine.interpreter.Lookups

internal class TimeGreaterPropertyFunction<A : Any>(
    private val interpreter: Interpreter<A>
) : Function3<Lookups, String, List<QJson>, Any> {

    override fun invoke(
        context: Lookups,
        functionName: String,
        args: List<QJson>
    ): Any {
        // Two arguments are required; the single-argument timeGreater is built by a separate
        // function, and here any other count throws IllegalArgumentException.
        require(args.size == 2)
        return interpreter.predicates.timeGreater(
            interpreter.toPropertyIdentifier(context, args[0]),
            interpreter.evaluate(context, args[1]) as Number
        )
    }
}
