/*
 * Assembles a query for distinctSessionCountQuery from four arguments, in order: an event
 * identifier whose value is taken, a function from nullable PropertyObject to Boolean, a function
 * from Number, and a Number. All four must be present, and the function casts check only
 * Function1, so a mismatched lambda fails only when it is invoked.
 */
package net.sydalor.android.query

import com.welredor.queryengine.PropertyObject
import com.welredor.queryengine.interpreter.Interpreter
import com.welredor.queryengine.interpreter.QJson
import com.welredor.queryengine.interpreter.Lookups
import kotlin.jvm.internal.Lambda

class DistinctSessionCountOperator<P>(
    private val interpreter: Interpreter<P>,
) : Lambda<Any?>(3), Function3<Lookups, String, List<QJson>, Any?> {
    override fun invoke(
        ctx: Lookups,
        name: String,
        args: List<QJson>,
    ): Any {
        require(args.size == 4)
        return interpreter.queries.distinctSessionCountQuery(
            interpreter.toEventIdentifier(ctx, args[0]).value,
            interpreter.evaluate(ctx, args[1]) as Function1<PropertyObject<P>?, Boolean>,
            interpreter.evaluate(ctx, args[2]) as Function1<Number, Any>,
            interpreter.evaluate(ctx, args[3]) as Number,
        )
    }
}
