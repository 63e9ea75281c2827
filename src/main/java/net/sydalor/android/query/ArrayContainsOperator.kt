/*
 * Evaluates its single argument and passes the result to predicates.arrayContains. require
 * enforces exactly one argument, and the cast to Any throws if evaluation returns null, so a null
 * value never reaches arrayContains.
 */
package net.sydalor.android.query

import com.welredor.queryengine.interpreter.Interpreter
import com.welredor.queryengine.interpreter.QJson
import com.welredor.queryengine.interpreter.Lookups
import kotlin.jvm.internal.Lambda

class ArrayContainsOperator<P>(
    private val interpreter: Interpreter<P>,
) : Lambda<Any?>(3), Function3<Lookups, String, List<QJson>, Any?> {
    override fun invoke(
        ctx: Lookups,
        name: String,
        args: List<QJson>,
    ): Any {
        require(args.size == 1)
        return interpreter.predicates.arrayContains(interpreter.evaluate(ctx, args[0]) as Any)
    }
}
