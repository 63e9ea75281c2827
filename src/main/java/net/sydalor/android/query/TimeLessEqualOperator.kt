/*
 * Builds the interpreter's timeLessEqual predicate from one evaluated argument.
 */
package net.sydalor.android.query

import com.welredor.queryengine.interpreter.Interpreter
import com.welredor.queryengine.interpreter.QJson
import com.welredor.queryengine.interpreter.Lookups

class TimeLessEqualOperator(private val interpreter: Interpreter<Any>) : Function3<Lookups, String, List<QJson>, Any?> {

    override fun invoke(context: Lookups, name: String, args: List<QJson>): Any {
        // Any Number result is accepted, unlike the comparison operators that demand a Double;
        // other types fail the cast.
        require(args.size == 1)

        return interpreter.predicates.timeLessEqual(
            interpreter.evaluate(context, args.elementAt(0)) as Number
        )
    }
}
