/*
 * Wraps one evaluated query in the interpreter's view query; the argument must evaluate to a
 * Query, so a query expression can be passed in.
 */
package net.sydalor.android.query

import com.welredor.queryengine.interpreter.Interpreter
import com.welredor.queryengine.interpreter.QJson
import com.welredor.queryengine.interpreter.Lookups
import com.welredor.queryengine.queries.Query

internal class ViewQueryFunction<A : Any>(
    private val interpreter: Interpreter<A>
) : Function3<Lookups, String, List<QJson>, Any> {

    override fun invoke(
        context: Lookups,
        functionName: String,
        args: List<QJson>
    ): Any {
        // Other argument counts throw IllegalArgumentException; the cast checks only that the
        // value is a Query, because its generic type arguments are erased at run time.
        require(args.size == 1)
        return interpreter.queries.viewQuery(
            interpreter.evaluate(context, args[0]) as Query<Any, A>
        )
    }
}
