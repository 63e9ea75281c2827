package net.sydalor.android.query

import com.welredor.queryengine.interpreter.Interpreter
import com.welredor.queryengine.interpreter.QJson
import com.welredor.queryengine.interpreter.a_2

internal class TimeGreaterEqualPropertyFunction<A : Any>(
    private val interpreter: Interpreter<A>
) : Function3<a_2, String, List<QJson>, Any> {

    override fun invoke(
        context: a_2,
        functionName: String,
        args: List<QJson>
    ): Any {
        // Property reference first, then the number; this shares the timeGreaterEqual name with
        // the one-argument form but passes both values.
        require(args.size == 2)
        return interpreter.a.timeGreaterEqual(
            interpreter.toPropertyIdentifier(context, args[0]),
            interpreter.c(context, args[1]) as Number
        )
    }
}
