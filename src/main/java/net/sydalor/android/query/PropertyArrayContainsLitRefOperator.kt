/*
 * Takes two arguments and resolves them into identifiers rather than evaluating them: args[0] as a
 * property identifier and args[1] as a literal identifier, in that order. Both are then passed to
 * arrayContainsLitRef_, and exactly two arguments are required.
 */
package net.sydalor.android.query

import com.welredor.queryengine.interpreter.Interpreter
import com.welredor.queryengine.interpreter.QJson
import com.welredor.queryengine.interpreter.Lookups
import kotlin.jvm.internal.Lambda

class PropertyArrayContainsLitRefOperator<P>(
    private val interpreter: Interpreter<P>,
) : Lambda<Any?>(3), Function3<Lookups, String, List<QJson>, Any?> {
    override fun invoke(
        ctx: Lookups,
        name: String,
        args: List<QJson>,
    ): Any {
        require(args.size == 2)
        return interpreter.predicates.arrayContainsLitRef_(
            interpreter.toPropertyIdentifier(ctx, args[0]),
            interpreter.toLiteralIdentifier(ctx, args[1]),
        )
    }
}
