/*
 * Evaluates both query arguments as Numbers and returns predicates.timeBetween of them, in
 * argument order.
 */
package net.sydalor.android.query

import com.welredor.queryengine.interpreter.Interpreter
import com.welredor.queryengine.interpreter.QJson
import com.welredor.queryengine.interpreter.Lookups

class TimeBetweenPredicate(private val interpreter: Interpreter<Any>) :
    Function3<Lookups, String, List<QJson>, Any> {
    override fun invoke(
        ctx: Lookups,
        command: String,
        args: List<QJson>
    ): Any {
        require(args.size == 2)
        val predicates = interpreter.predicates
        // The first cast runs before the second argument is evaluated, so a non-Number first value
        // fails without evaluating the second.
        val first = interpreter.evaluate(ctx, args.first()) as Number
        val second = interpreter.evaluate(ctx, args.last())
        return predicates.timeBetween(first, second as Number)

    }

}
