/*
 * Builds a property-based timeLessEqual predicate: the first argument goes through
 * toPropertyIdentifier, the second is evaluated and must be a Number.
 */
package net.sydalor.android.query

import com.welredor.queryengine.interpreter.Interpreter
import com.welredor.queryengine.interpreter.QJson
import com.welredor.queryengine.interpreter.Lookups

class TimeLessEqualPropertyOperator(private val interpreter: Interpreter<Any>) : Function3<Lookups, String, List<QJson>, Any?> {

    override fun invoke(context: Lookups, name: String, args: List<QJson>): Any {
        // Exactly two arguments, property first and value second; any other count throws
        // IllegalArgumentException.
        require(args.size == 2)

        return interpreter.predicates.timeLessEqual(
            interpreter.toPropertyIdentifier(context, args.elementAt(0)),
            interpreter.evaluate(context, args.elementAt(1)) as Number,
        )
    }
}
