/*
 * Negated form of the list-membership operator. It reads argument 0 as a property identifier and
 * evaluates argument 1 to a list, and binaryStringArrayNotContains_ combines them.
 */
package net.sydalor.android.query

import com.welredor.queryengine.interpreter.Interpreter
import com.welredor.queryengine.interpreter.Lookups
import com.welredor.queryengine.interpreter.QJson

class BsncUnderscoreOperator<P>(
    private val interpreter: Interpreter<P>,
) : Function3<Lookups, String, List<QJson>, Any> {
    override fun invoke(
        ctx: Lookups,
        name: String,
        args: List<QJson>,
    ): Any {
        require(args.size == 2)
        // If argument 1 evaluates to something that is not a List, the cast throws
        // ClassCastException.
        return interpreter.predicates.binaryStringArrayNotContains_(
            interpreter.toPropertyIdentifier(ctx, args[0]),
            interpreter.evaluate(ctx, args[1]) as List<String>,
        )
    }
}
