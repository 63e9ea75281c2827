/*
 * Wraps one evaluated argument, a list of predicates, in interpreter.predicates.andList. require
 * rejects any other argument count with IllegalArgumentException, and the generic cast checks only
 * that the value is a List, not its elements.
 */
package net.sydalor.android.query

import com.welredor.queryengine.interpreter.Interpreter
import com.welredor.queryengine.interpreter.QJson
import com.welredor.queryengine.interpreter.Lookups
import kotlin.jvm.internal.Lambda

class AndListOperator<P>(
    private val interpreter: Interpreter<P>,
) : Lambda<Any?>(3), Function3<Lookups, String, List<QJson>, Any?> {
    override fun invoke(
        ctx: Lookups,
        name: String,
        args: List<QJson>,
    ): Any {
        require(args.size == 1)
        return interpreter.predicates.andList(
            interpreter.evaluate(ctx, args[0]) as List<Function1<Any?, Boolean>>,
        )
    }
}
