/*
 * Builds the two-argument timeGreaterEqual overload, which compares a property identifier resolved
 * from the first argument with a Number evaluated from the second.
 */
package net.sydalor.android.query

import com.welredor.queryengine.interpreter.Interpreter
import com.welredor.queryengine.interpreter.QJson
import com.welredor.queryengine.interpreter.Lookups

internal class TimeGreaterEqualPropertyFunction<A : Any>(
    private val interpreter: Interpreter<A>
) : Function3<Lookups, String, List<QJson>, Any> {

    override fun invoke(
        context: Lookups,
        functionName: String,
        args: List<QJson>
    ): Any {
        // Any other argument count throws IllegalArgumentException; the first argument is resolved
        // as a property before the second is evaluated and cast.
        require(args.size == 2)
        return interpreter.predicates.timeGreaterEqual(
            interpreter.toPropertyIdentifier(context, args[0]),
            interpreter.evaluate(context, args[1]) as Number
        )
    }
}
