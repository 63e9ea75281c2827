/*
 * Builds the one-argument form of timeGreaterEqual, which takes only a Number and no property
 * identifier.
 */
package net.sydalor.android.query

import com.welredor.queryengine.interpreter.Interpreter
import com.welredor.queryengine.interpreter.QJson
import com.welredor.queryengine.interpreter.Lookups

internal class TimeGreaterEqualFunction<A : Any>(
    private val interpreter: Interpreter<A>
) : Function3<Lookups, String, List<QJson>, Any> {

    override fun invoke(
        context: Lookups,
        functionName: String,
        args: List<QJson>
    ): Any {
        // A single argument is required; passing a property as well throws
        // IllegalArgumentException, because that form is handled by the two-argument function.
        require(args.size == 1)
        return interpreter.predicates.timeGreaterEqual(
            interpreter.evaluate(context, args[0]) as Number
        )
    }
}
