package net.sydalor.android.query

import com.welredor.queryengine.interpreter.Interpreter
import com.welredor.queryengine.interpreter.QJson
import com.welredor.queryengine.interpreter.a_2
import com.welredor.queryengine.queries.Query

class OrQueryOperator(private val interpreter: Interpreter<Any>) : Function3<a_2, String, List<QJson>, Any?> {

    override fun invoke(context: a_2, name: String, args: List<QJson>): Any {
        // Exactly two operands, evaluated left then right. The casts check only the Query type,
        // not its erased arguments.
        require(args.size == 2)
        return interpreter.b.orQuery(
            interpreter.c(context, args.elementAt(0)) as Query<Any,Any>,
            interpreter.c(context, args.elementAt(1)) as Query<Any,Any>
        )
    }
}
