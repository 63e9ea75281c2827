/*
 * Handles arguments the same way as the equality operator but routes them to
 * binaryStringNotEquals: exactly two arguments, a property identifier from args[0] and a non-null
 * String evaluated from args[1]. A failed cast throws before the predicate is built.
 */
package net.sydalor.android.query

import com.welredor.queryengine.interpreter.Interpreter
import com.welredor.queryengine.interpreter.QJson
import com.welredor.queryengine.interpreter.Lookups
import kotlin.jvm.internal.Lambda

class BinaryStringNotEqualsOperator<P>(
    private val interpreter: Interpreter<P>,
) : Lambda<Any?>(3), Function3<Lookups, String, List<QJson>, Any?> {
    override fun invoke(
        ctx: Lookups,
        name: String,
        args: List<QJson>,
    ): Any {
        require(args.size == 2)
        return interpreter.predicates.binaryStringNotEquals(
            interpreter.toPropertyIdentifier(ctx, args[0]),
            interpreter.evaluate(ctx, args[1]) as String,
        )
    }
}
