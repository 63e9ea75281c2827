package net.sydalor.android.query

import com.welredor.queryengine.interpreter.Interpreter
import com.welredor.queryengine.interpreter.QJson
import com.welredor.queryengine.interpreter.a_2
import com.welredor.queryengine.queries.Query

class AndQueriesOperator(private val interpreter: Interpreter<Any>) : Function3<a_2, String, List<QJson>, Any?> {

    override fun invoke(context: a_2, name: String, args: List<QJson>): Any {
        // At least two operands. An empty or single-element list throws IllegalArgumentException
        // before any evaluation.
        require(args.size >= 2)
        return interpreter.b.andQueries(
            args.map {
                interpreter.c(context, it) as Query<Any,Any>
            }
        )
    }
}
