/*
 * Builds a lookalike model query from two evaluated arguments, a String first and then a Predicate
 * over Double, in the order lookalikeModelQuery takes them.
 */
package net.sydalor.android.query

import com.welredor.queryengine.interpreter.Interpreter
import com.welredor.queryengine.interpreter.QJson
import com.welredor.queryengine.interpreter.Lookups
import com.welredor.queryengine.queries.Predicate

class LookalikeModelOperator(private val interpreter: Interpreter<Any>) : Function3<Lookups, String, List<QJson>, Any?> {

    override fun invoke(context: Lookups, name: String, args: List<QJson>): Any {
        // Exactly two arguments; a non-String first or non-Predicate second result fails its cast.
        require(args.size == 2)

        return interpreter.queries.lookalikeModelQuery(
            interpreter.evaluate(context, args.elementAt(0)) as String,
            interpreter.evaluate(context, args.elementAt(1)) as Predicate<Double>,
        )
    }
}
