/*
 * Requires exactly one argument and resolves it through toSubexpressionIdentifier instead of
 * evaluating it. It returns whatever predicates.ref builds from that identifier.
 */
package net.sydalor.android.query

import com.welredor.queryengine.interpreter.Interpreter
import com.welredor.queryengine.interpreter.QJson
import com.welredor.queryengine.interpreter.Lookups
import kotlin.jvm.internal.Lambda

class RefOperator<P>(
    private val interpreter: Interpreter<P>,
) : Lambda<Any?>(3), Function3<Lookups, String, List<QJson>, Any?> {
    override fun invoke(
        ctx: Lookups,
        name: String,
        args: List<QJson>,
    ): Any {
        require(args.size == 1)
        return interpreter.predicates.ref(interpreter.toSubexpressionIdentifier(ctx, args[0]))
    }
}
