/*
 * Builds the interpreter's first-party query from a single argument that must evaluate to a
 * String.
 */
package net.sydalor.android.query

import com.welredor.queryengine.interpreter.Interpreter
import com.welredor.queryengine.interpreter.QJson
import com.welredor.queryengine.interpreter.Lookups

internal class FirstPartyQueryFunction<A : Any>(
    private val interpreter: Interpreter<A>
) : Function3<Lookups, String, List<QJson>, Any> {

    override fun invoke(
        context: Lookups,
        functionName: String,
        args: List<QJson>
    ): Any {
        // Exactly one argument is accepted; other counts throw IllegalArgumentException, and a
        // non-String result throws ClassCastException at the cast below.
        require(args.size == 1)
        return interpreter.queries.firstPartyQuery(
            interpreter.evaluate(context, args[0]) as String
        )
    }
}
