/*
 * Builds a predicate from two arguments: args[0] resolved as a property identifier and args[1]
 * evaluated to a string list, both passed to binaryStringArrayContains. Kotlin evaluates them left
 * to right, so the identifier is resolved first, and the list cast does not check element types.
 */
package net.sydalor.android.query

import com.welredor.queryengine.interpreter.Interpreter
import com.welredor.queryengine.interpreter.QJson
import com.welredor.queryengine.interpreter.Lookups
import kotlin.jvm.internal.Lambda

class BinaryStringArrayContainsOperator<P>(
    private val interpreter: Interpreter<P>,
) : Lambda<Any?>(3), Function3<Lookups, String, List<QJson>, Any?> {
    override fun invoke(
        ctx: Lookups,
        name: String,
        args: List<QJson>,
    ): Any {
        require(args.size == 2)
        return interpreter.predicates.binaryStringArrayContains(
            interpreter.toPropertyIdentifier(ctx, args[0]),
            interpreter.evaluate(ctx, args[1]) as List<String>,
        )
    }
}
