/*
 * Combines two or more sub-queries into one OR query: each argument is evaluated by the
 * interpreter in list order, cast to a query, and the list is passed to orQueries.
 */
package net.sydalor.android.query

import com.welredor.queryengine.interpreter.Interpreter
import com.welredor.queryengine.interpreter.QJson
import com.welredor.queryengine.interpreter.Lookups
import com.welredor.queryengine.queries.Query

class OrQueriesOperator(private val interpreter: Interpreter<Any>) : Function3<Lookups, String, List<QJson>, Any?> {

    override fun invoke(context: Lookups, name: String, args: List<QJson>): Any {
        // Fewer than two arguments throw IllegalArgumentException before anything is evaluated.
        require(args.size >= 2)
        return interpreter.queries.orQueries(
            args.map {
                interpreter.evaluate(context, it) as Query<Any,Any>
            }
        )
    }
}
