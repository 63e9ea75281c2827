/*
 * Turns the first argument into a property identifier and evaluates the second, which must yield a
 * Number, then returns predicates.propertyGreater_ of both.
 */
package net.sydalor.android.query

import com.welredor.queryengine.interpreter.Interpreter
import com.welredor.queryengine.interpreter.QJson
import com.welredor.queryengine.interpreter.Lookups

class GreaterThanPredicate(private val interpreter: Interpreter<Any>) :
    Function3<Lookups, String, List<QJson>, Any> {
    override fun invoke(
        ctx: Lookups,
        command: String,
        args: List<QJson>
    ): Any {
        require(args.size == 2)
        val predicates = interpreter.predicates
        val first = interpreter.toPropertyIdentifier(ctx, args.first())
        // The second argument is evaluated, not read as a literal, so 5 or 5L both work. A
        // non-Number result fails the cast below.
        val second = interpreter.evaluate(ctx, args.last())
        return predicates.propertyGreater_(first, second as Number)

    }

}
