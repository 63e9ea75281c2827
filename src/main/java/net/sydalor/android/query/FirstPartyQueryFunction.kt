package net.sydalor.android.query

import com.welredor.queryengine.interpreter.Interpreter
import com.welredor.queryengine.interpreter.QJson
import com.welredor.queryengine.interpreter.a_2

internal class FirstPartyQueryFunction<A : Any>(
    private val interpreter: Interpreter<A>
) : Function3<a_2, String, List<QJson>, Any> {

    override fun invoke(
        context: a_2,
        functionName: String,
        args: List<QJson>
    ): Any {
        // Exactly one argument, which must evaluate to a String; anything else fails the cast with
        // an exception.
        require(args.size == 1)
        return interpreter.b.firstPartyQuery(
            interpreter.c(context, args[0]) as String
        )
    }
}
