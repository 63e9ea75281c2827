/*
 * Inequality counterpart of the one-argument literal operator: the argument becomes a literal
 * identifier, and isNotEqualLitRef makes the predicate.
 */
package net.sydalor.android.query

import com.welredor.queryengine.interpreter.Interpreter
import com.welredor.queryengine.interpreter.Lookups
import com.welredor.queryengine.interpreter.QJson

class XOperator<P>(
    private val interpreter: Interpreter<P>,
) : Function3<Lookups, String, List<QJson>, Any> {
    override fun invoke(
        ctx: Lookups,
        name: String,
        args: List<QJson>,
    ): Any {
        // Exactly one argument is allowed; any other count makes require throw.
        require(args.size == 1)
        return interpreter.predicates.isNotEqualLitRef(interpreter.toLiteralIdentifier(ctx, args[0]))
    }
}
