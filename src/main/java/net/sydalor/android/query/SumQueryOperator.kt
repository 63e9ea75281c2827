/*
 * Requires three arguments: two evaluated to Query<Any, P> and a third evaluated to a function
 * from Number, passed to queries.sumQuery in that order. The casts check only Query and Function1,
 * so mismatched type arguments appear later, when the queries or the function run.
 */
package net.sydalor.android.query

import com.welredor.queryengine.interpreter.Interpreter
import com.welredor.queryengine.interpreter.QJson
import com.welredor.queryengine.interpreter.Lookups
import com.welredor.queryengine.queries.Query
import kotlin.jvm.internal.Lambda

class SumQueryOperator<P>(
    private val interpreter: Interpreter<P>,
) : Lambda<Any?>(3), Function3<Lookups, String, List<QJson>, Any?> {
    override fun invoke(
        ctx: Lookups,
        name: String,
        args: List<QJson>,
    ): Any {
        require(args.size == 3)
        return interpreter.queries.sumQuery(
            interpreter.evaluate(ctx, args[0]) as Query<Any, P>,
            interpreter.evaluate(ctx, args[1]) as Query<Any, P>,
            interpreter.evaluate(ctx, args[2]) as Function1<Number, Any>,
        )
    }
}
