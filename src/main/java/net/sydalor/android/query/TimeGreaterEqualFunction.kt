package net.sydalor.android.query

import com.welredor.queryengine.interpreter.Interpreter
import com.welredor.queryengine.interpreter.QJson
import com.welredor.queryengine.interpreter.a_2

internal class TimeGreaterEqualFunction<A : Any>(
    private val interpreter: Interpreter<A>
) : Function3<a_2, String, List<QJson>, Any> {

    override fun invoke(
        context: a_2,
        functionName: String,
        args: List<QJson>
    ): Any {
        // Number-only form; TimeGreaterEqualPropertyFunction handles the variant that also takes a
        // property reference.
        require(args.size == 1)
        return interpreter.a.timeGreaterEqual(
            interpreter.c(context, args[0]) as Number
        )
    }
}
