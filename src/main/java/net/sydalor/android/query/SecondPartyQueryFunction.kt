package net.sydalor.android.query

import com.welredor.queryengine.interpreter.Interpreter
import com.welredor.queryengine.interpreter.QJson
import com.welredor.queryengine.interpreter.a_2

internal class SecondPartyQueryFunction<A : Any>(
    private val interpreter: Interpreter<A>
) : Function3<a_2, String, List<QJson>, Any> {

    override fun invoke(
        context: a_2,
        functionName: String,
        args: List<QJson>
    ): Any {
        // Same four-argument shape as ThirdPartyQueryFunction: String, String, Boolean, String,
        // each cast by position, so argument order must match.
        require(args.size == 4)
        return interpreter.b.secondPartyQuery(
            interpreter.c(context, args[0]) as String,
            interpreter.c(context, args[1]) as String,
            interpreter.c(context, args[2]) as Boolean,
            interpreter.c(context, args[3]) as String
        )
    }
}
