package net.sydalor.android.query

import com.welredor.queryengine.interpreter.Interpreter
import com.welredor.queryengine.interpreter.QJson
import com.welredor.queryengine.interpreter.a_2
import com.welredor.queryengine.queries.Query

internal class FirstNQueryFunction<A : Any>(
    private val interpreter: Interpreter<A>
) : Function3<a_2, String, List<QJson>, Any> {

    override fun invoke(
        context: a_2,
        functionName: String,
        args: List<QJson>
    ): Any {
        // Argument order is fixed: query, event reference, count. The Query cast checks only the
        // class, since its type arguments are erased.
        require(args.size == 3)
        return interpreter.b.firstN(
            interpreter.c(context, args[0]) as Query<Any, A>,
            interpreter.toEventIdentifier(context, args[1]),
            interpreter.c(context, args[2]) as Number
        )
    }
}
