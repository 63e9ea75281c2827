/*
 * Turns the one evaluated argument into the interpreter's isLessEqual predicate.
 */
package net.sydalor.android.query

import com.welredor.queryengine.interpreter.Interpreter
import com.welredor.queryengine.interpreter.QJson
import com.welredor.queryengine.interpreter.Lookups

class IsLessEqualOperator(private val interpreter: Interpreter<Any>) : Function3<Lookups, String, List<QJson>, Any?> {

    override fun invoke(context: Lookups, name: String, args: List<QJson>): Any {
        // The argument must evaluate to a Double; an Integer or other result fails the cast with
        // ClassCastException.
        require(args.size == 1)

        return interpreter.predicates.isLessEqual(
            interpreter.evaluate(context, args.elementAt(0)) as Double
        )
    }
}
