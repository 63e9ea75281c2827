/*
 * Requires two arguments and calls queries.mapQuery with the evaluated first argument, cast to a
 * function taking Boolean, and the evaluated second argument, cast to Query<Any, P>. Both casts
 * check only the raw type, so mismatched type arguments surface later, when the values are used.
 */
package net.sydalor.android.query

import com.welredor.queryengine.interpreter.Interpreter
import com.welredor.queryengine.interpreter.QJson
import com.welredor.queryengine.interpreter.Lookups
import com.welredor.queryengine.queries.Query
import kotlin.jvm.internal.Lambda

class MapQueryOperator<P>(
    private val interpreter: Interpreter<P>,
) : Lambda<Any?>(3), Function3<Lookups, String, List<QJson>, Any?> {
    override fun invoke(
        ctx: Lookups,
        name: String,
        args: List<QJson>,
    ): Any {
        require(args.size == 2)
        return interpreter.queries.mapQuery(
            interpreter.evaluate(ctx, args[0]) as Function1<Boolean, Any>,
            interpreter.evaluate(
                ctx,
                args[1],
            ) as Query<Any, P>,
        )
    }
}
