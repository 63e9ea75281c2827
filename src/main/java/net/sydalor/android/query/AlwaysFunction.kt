/*
 * Adapts the interpreter's always predicate into a callable taking lookups, a function name and
 * JSON arguments, and accepts only calls with no arguments.
 */
package net.sydalor.android.query

import com.welredor.queryengine.interpreter.Interpreter
import com.welredor.queryengine.interpreter.QJson
import com.welredor.queryengine.interpreter.Lookups

internal class AlwaysFunction<A : Any>(
    private val interpreter: Interpreter<A>
) : Function3<Lookups, String, List<QJson>, Any> {

    override fun invoke(
        context: Lookups,
        functionName: String,
        args: List<QJson>
    ): Any {
        // If any argument is passed, require throws IllegalArgumentException before the predicate
        // is built.
        require(args.isEmpty())
        return interpreter.predicates.always<Any?>()
    }
}
