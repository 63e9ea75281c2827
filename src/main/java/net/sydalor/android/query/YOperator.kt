/*
 * Two-argument operator that compares a property with a literal. Argument 0 is read as a property
 * identifier and argument 1 as a literal identifier, and propertyEqualLitRef_ joins them.
 */
package net.sydalor.android.query

import com.welredor.queryengine.interpreter.Interpreter
import com.welredor.queryengine.interpreter.Lookups
import com.welredor.queryengine.interpreter.QJson

class YOperator<P>(
    private val interpreter: Interpreter<P>,
) : Function3<Lookups, String, List<QJson>, Any> {
    override fun invoke(
        ctx: Lookups,
        name: String,
        args: List<QJson>,
    ): Any {
        // Both identifiers are derived only after this count check passes.
        require(args.size == 2)
        return interpreter.predicates.propertyEqualLitRef_(
            interpreter.toPropertyIdentifier(ctx, args[0]),
            interpreter.toLiteralIdentifier(ctx, args[1]),
        )
    }
}
