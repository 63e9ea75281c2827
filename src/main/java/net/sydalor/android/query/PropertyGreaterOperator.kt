/*
 * Builds a predicate through propertyGreater from two arguments, a resolved property identifier
 * and an evaluated Number. A wrong argument count fails in require, and a non-Number or null value
 * fails in the cast.
 */
package net.sydalor.android.query

import com.welredor.queryengine.interpreter.Interpreter
import com.welredor.queryengine.interpreter.QJson
import com.welredor.queryengine.interpreter.Lookups
import kotlin.jvm.internal.Lambda

class PropertyGreaterOperator<P>(
    private val interpreter: Interpreter<P>,
) : Lambda<Any?>(3), Function3<Lookups, String, List<QJson>, Any?> {
    override fun invoke(
        ctx: Lookups,
        name: String,
        args: List<QJson>,
    ): Any {
        require(args.size == 2)
        return interpreter.predicates.propertyGreater(
            interpreter.toPropertyIdentifier(ctx, args[0]),
            interpreter.evaluate(ctx, args[1]) as Number,
        )
    }
}
