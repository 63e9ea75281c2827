/*
 * Returns the interpreter's id predicate for a call with no arguments; passing any argument makes
 * require throw IllegalArgumentException.
 */
package net.sydalor.android.query

import com.welredor.queryengine.interpreter.Interpreter
import com.welredor.queryengine.interpreter.QJson
import com.welredor.queryengine.interpreter.Lookups

class PredicateIdOperator(private val interpreter: Interpreter<Any>) : Function3<Lookups, String, List<QJson>, Any?> {

    override fun invoke(context: Lookups, name: String, args: List<QJson>): Any {
        require(args.isEmpty())
        return interpreter.predicates.id<Any?>()
    }
}
