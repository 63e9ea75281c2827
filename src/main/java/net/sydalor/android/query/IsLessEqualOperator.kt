package net.sydalor.android.query

import com.welredor.queryengine.interpreter.Interpreter
import com.welredor.queryengine.interpreter.QJson
import com.welredor.queryengine.interpreter.a_2

class IsLessEqualOperator(private val interpreter: Interpreter<Any>) : Function3<a_2, String, List<QJson>, Any?> {

    override fun invoke(context: a_2, name: String, args: List<QJson>): Any {
        // Exactly one argument, cast to Double. A whole number evaluated as Int or Long fails
        // here.
        require(args.size == 1)

        return interpreter.a.isLessEqual(
            interpreter.c(context, args.elementAt(0)) as Double
        )
    }
}
