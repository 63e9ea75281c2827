/*
 * Evaluates a single query argument, which must be a Number, and returns predicates.timeEqual of
 * it.
 */
package net.sydalor.android.query

import com.welredor.queryengine.interpreter.Interpreter
import com.welredor.queryengine.interpreter.QJson
import com.welredor.queryengine.interpreter.Lookups

class TimeEqualPredicate(private val interpreter: Interpreter<Any>) :
    Function3<Lookups, String, List<QJson>, Any> {
    override fun invoke(
        ctx: Lookups,
        command: String,
        args: List<QJson>
    ): Any {
        // Exactly one argument is accepted. An empty list or extra arguments throw
        // IllegalArgumentException.
        require(args.size == 1)
        val predicates = interpreter.predicates
        val first = interpreter.evaluate(ctx, args.first())
        return predicates.timeEqual(first as Number)

    }

}
