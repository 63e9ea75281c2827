/*
 * Resolves the first argument into a literal identifier through the interpreter and hands it to
 * arrayContainsLitRef. There is no require here, so an empty args list throws
 * IndexOutOfBoundsException and any further arguments are ignored.
 */
package net.sydalor.android.query

import com.welredor.queryengine.interpreter.Interpreter
import com.welredor.queryengine.interpreter.QJson
import com.welredor.queryengine.interpreter.Lookups
import kotlin.jvm.internal.Lambda

class ArrayContainsLitRefOperator<P>(
    private val interpreter: Interpreter<P>,
) : Lambda<Any?>(3), Function3<Lookups, String, List<QJson>, Any?> {
    override fun invoke(
        ctx: Lookups,
        name: String,
        args: List<QJson>,
    ): Any {
        return interpreter.predicates.arrayContainsLitRef(interpreter.toLiteralIdentifier(ctx, args[0]))
    }
}
