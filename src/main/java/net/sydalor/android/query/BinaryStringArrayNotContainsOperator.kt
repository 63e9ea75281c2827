/*
 * Uses the same argument shape as the contains operator: exactly two arguments, the first resolved
 * to a property identifier and the second evaluated and cast to List<String>, then handed to
 * binaryStringArrayNotContains. The cast does not check the list's element types.
 */
package net.sydalor.android.query

import com.welredor.queryengine.interpreter.Interpreter
import com.welredor.queryengine.interpreter.QJson
import com.welredor.queryengine.interpreter.Lookups
import kotlin.jvm.internal.Lambda

class BinaryStringArrayNotContainsOperator<P>(
    private val interpreter: Interpreter<P>,
) : Lambda<Any?>(3), Function3<Lookups, String, List<QJson>, Any?> {
    override fun invoke(
        ctx: Lookups,
        name: String,
        args: List<QJson>,
    ): Any {
        require(args.size == 2)
        return interpreter.predicates.binaryStringArrayNotContains(
            interpreter.toPropertyIdentifier(ctx, args[0]),
            interpreter.evaluate(ctx, args[1]) as List<String>,
        )
    }
}
