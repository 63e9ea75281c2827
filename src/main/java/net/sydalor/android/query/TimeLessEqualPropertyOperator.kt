package net.sydalor.android.query

import com.welredor.queryengine.interpreter.Interpreter
import com.welredor.queryengine.interpreter.QJson
import com.welredor.queryengine.interpreter.a_2

class TimeLessEqualPropertyOperator(private val interpreter: Interpreter<Any>) : Function3<a_2, String, List<QJson>, Any?> {

    override fun invoke(context: a_2, name: String, args: List<QJson>): Any {
        // Property identifier first, then a Number bound. Swapping them sends the bound through
        // toPropertyIdentifier instead.
        require(args.size == 2)

        return interpreter.a.timeLessEqual(
            interpreter.toPropertyIdentifier(context, args.elementAt(0)),
            interpreter.c(context, args.elementAt(1)) as Number,
        )
    }
}
