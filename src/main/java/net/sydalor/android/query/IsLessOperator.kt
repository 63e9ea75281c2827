package net.sydalor.android.query

import com.welredor.queryengine.interpreter.Interpreter
import com.welredor.queryengine.interpreter.QJson
import com.welredor.queryengine.interpreter.a_2

class IsLessOperator(private val interpreter: Interpreter<Any>) : Function3<a_2, String, List<QJson>, Any?> {

    override fun invoke(context: a_2, name: String, args: List<QJson>): Any {
        // Exactly one argument. It must evaluate to a Double, so an Int result fails.
        require(args.size == 1)

        return interpreter.a.isLess(
            interpreter.c(context, args.elementAt(0)) as Double
        )
    }
}
