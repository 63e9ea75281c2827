/*
 * Builds an AND of exactly two queries: both arguments are evaluated in order, cast to queries,
 * and handed to andQuery as its first and second operand.
 */
package net.sydalor.android.query

import com.welredor.queryengine.interpreter.Interpreter
import com.welredor.queryengine.interpreter.QJson
import com.welredor.queryengine.interpreter.Lookups
import com.welredor.queryengine.queries.Query

class AndQueryOperator(private val interpreter: Interpreter<Any>) : Function3<Lookups, String, List<QJson>, Any?> {

    override fun invoke(context: Lookups, name: String, args: List<QJson>): Any {
        // Any other argument count throws IllegalArgumentException from require before evaluation
        // starts.
        require(args.size == 2)
        return interpreter.queries.andQuery(
            interpreter.evaluate(context, args.elementAt(0)) as Query<Any,Any>,
            interpreter.evaluate(context, args.elementAt(1)) as Query<Any,Any>
        )
    }
}
