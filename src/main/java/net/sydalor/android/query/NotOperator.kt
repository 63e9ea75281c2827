/*
 * Evaluates exactly one argument, casts it to a one-argument Boolean function and passes it to
 * predicates.not. Zero or several arguments make require throw IllegalArgumentException before
 * anything is evaluated.
 */
package net.sydalor.android.query

import com.welredor.queryengine.interpreter.Interpreter
import com.welredor.queryengine.interpreter.QJson
import com.welredor.queryengine.interpreter.Lookups
import kotlin.jvm.internal.Lambda

class NotOperator<P>(
    private val interpreter: Interpreter<P>,
) : Lambda<Any?>(3), Function3<Lookups, String, List<QJson>, Any?> {
    override fun invoke(
        ctx: Lookups,
        name: String,
        args: List<QJson>,
    ): Any {
        require(args.size == 1)
        return interpreter.predicates.not(interpreter.evaluate(ctx, args[0]) as Function1<Any?, Boolean>)
    }
}
