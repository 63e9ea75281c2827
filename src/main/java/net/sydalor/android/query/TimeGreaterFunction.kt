/*
 * Builds the one-argument timeGreater predicate from a single value that must evaluate to a
 * Number, with no property identifier involved.
 */
package net.sydalor.android.query

import com.welredor.queryengine.interpreter.Interpreter
import com.welredor.queryengine.interpreter.QJson
import com.welredor.queryengine.interpreter.Lookups

internal class TimeGreaterFunction<A : Any>(
    private val interpreter: Interpreter<A>
) : Function3<Lookups, String, List<QJson>, Any> {

    override fun invoke(
        context: Lookups,
        functionName: String,
        args: List<QJson>
    ): Any {
        // Exactly one argument is allowed; any other count throws IllegalArgumentException, and a
        // non-Number value throws ClassCastException.
        require(args.size == 1)
        return interpreter.predicates.timeGreater(
            interpreter.evaluate(context, args[0]) as Number
        )
    }
}
