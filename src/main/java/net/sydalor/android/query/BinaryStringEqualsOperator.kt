/*
 * Requires two arguments, resolves the first as a property identifier and evaluates the second,
 * which must be a String. The cast throws ClassCastException for another type, and an exception
 * for null, before binaryStringEquals is called.
 */
package net.sydalor.android.query

import com.welredor.queryengine.interpreter.Interpreter
import com.welredor.queryengine.interpreter.QJson
import com.welredor.queryengine.interpreter.Lookups
import kotlin.jvm.internal.Lambda

class BinaryStringEqualsOperator<P>(
    private val interpreter: Interpreter<P>,
) : Lambda<Any?>(3), Function3<Lookups, String, List<QJson>, Any?> {
    override fun invoke(
        ctx: Lookups,
        name: String,
        args: List<QJson>,
    ): Any {
        require(args.size == 2)
        return interpreter.predicates.binaryStringEquals(
            interpreter.toPropertyIdentifier(ctx, args[0]),
            interpreter.evaluate(ctx, args[1]) as String,
        )
    }
}
