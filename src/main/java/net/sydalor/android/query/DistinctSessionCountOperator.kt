package net.sydalor.android.query

import com.welredor.queryengine.PropertyObject
import com.welredor.queryengine.interpreter.Interpreter
import com.welredor.queryengine.interpreter.QJson
import com.welredor.queryengine.interpreter.a_2
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.Lambda

class DistinctSessionCountOperator<P>(
    private val interpreter: Interpreter<P>,
) : Lambda<Any?>(3), Function3<a_2, String, List<QJson>, Any?> {
    override fun invoke(
        ctx: a_2,
        name: String,
        args: List<QJson>,
    ): Any {
        // Four arguments, in fixed order: event identifier, property predicate that accepts null,
        // Number-to-value function, then a Number. Fewer or more throw IllegalArgumentException
        // before evaluation.
        require(args.size == 4)
        return interpreter.b.distinctSessionCountQuery(
            interpreter.toEventIdentifier(ctx, args[0]),
            interpreter.c(ctx, args[1]) as Function1<PropertyObject<P>?, Boolean>,
            interpreter.c(ctx, args[2]) as Function1<Number, Any>,
            interpreter.c(ctx, args[3]) as Number,
        )
    }
}
