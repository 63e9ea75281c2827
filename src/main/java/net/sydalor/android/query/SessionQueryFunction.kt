/*
 * Wraps a single evaluated query in the interpreter's session query, so a query expression can be
 * passed in as the argument.
 */
package net.sydalor.android.query

import com.welredor.queryengine.interpreter.Interpreter
import com.welredor.queryengine.interpreter.QJson
import com.welredor.queryengine.interpreter.Lookups
import com.welredor.queryengine.queries.Query

internal class SessionQueryFunction<A : Any>(
    private val interpreter: Interpreter<A>
) : Function3<Lookups, String, List<QJson>, Any> {

    override fun invoke(
        context: Lookups,
        functionName: String,
        args: List<QJson>
    ): Any {
        // Other argument counts throw IllegalArgumentException. The cast to Query<Any, A> checks
        // only the Query type at run time; its type arguments are erased and are not verified.
        require(args.size == 1)
        return interpreter.queries.sessionQuery(
            interpreter.evaluate(context, args[0]) as Query<Any, A>
        )
    }
}
