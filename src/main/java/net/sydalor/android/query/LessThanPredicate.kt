/*
 * Turns the first argument into a property identifier and evaluates the second, which must yield a
 * Number, then returns predicates.propertyLess of both.
 */
package net.sydalor.android.query

import com.welredor.queryengine.interpreter.Interpreter
import com.welredor.queryengine.interpreter.QJson
import com.welredor.queryengine.interpreter.Lookups

class LessThanPredicate(private val interpreter: Interpreter<Any>) :
    Function3<Lookups, String, List<QJson>, Any> {
    override fun invoke(
        ctx: Lookups,
        command: String,
        args: List<QJson>
    ): Any {
        require(args.size == 2)
        val predicates = interpreter.predicates
        val first = interpreter.toPropertyIdentifier(ctx, args.first())
        // The value is evaluated, so any numeric expression works. A non-Number result fails the
        // cast on the next line.
        val second = interpreter.evaluate(ctx, args.last())
        return predicates.propertyLess(first, second as Number)

    }

}
