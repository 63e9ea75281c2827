/*
 * Turns a three-argument call into the interpreter's firstN query: the first argument evaluates to
 * a query, the second resolves to an event identifier and the third evaluates to a Number.
 */
package net.sydalor.android.query

import com.welredor.queryengine.interpreter.Interpreter
import com.welredor.queryengine.interpreter.QJson
import com.welredor.queryengine.interpreter.Lookups
import com.welredor.queryengine.queries.Query

internal class FirstNQueryFunction<A : Any>(
    private val interpreter: Interpreter<A>
) : Function3<Lookups, String, List<QJson>, Any> {

    override fun invoke(
        context: Lookups,
        functionName: String,
        args: List<QJson>
    ): Any {
        // Any other argument count throws IllegalArgumentException. The arguments are handled left
        // to right, and a value that is not a Query or Number throws ClassCastException at its
        // cast.
        require(args.size == 3)
        return interpreter.queries.firstN(
            interpreter.evaluate(context, args[0]) as Query<Any, A>,
            interpreter.toEventIdentifier(context, args[1]).value,
            interpreter.evaluate(context, args[2]) as Number
        )
    }
}
