package net.sydalor.android.query

import com.welredor.queryengine.interpreter.Interpreter
import com.welredor.queryengine.interpreter.QJson
import com.welredor.queryengine.interpreter.a_2

class TimeNotEqualOperator(private val interpreter: Interpreter<Any>) : Function3<a_2, String, List<QJson>, Any?> {

    override fun invoke(context: a_2, name: String, args: List<QJson>): Any {
        // One argument only. A null or non-Number evaluation result makes the cast throw.
        require(args.size == 1)

        return interpreter.a.timeNotEqual(
            interpreter.c(context, args.elementAt(0)) as Number
        )
    }
}
