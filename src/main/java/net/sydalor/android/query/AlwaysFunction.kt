package net.sydalor.android.query

import com.welredor.queryengine.interpreter.Interpreter
import com.welredor.queryengine.interpreter.QJson
import com.welredor.queryengine.interpreter.a_2

internal class AlwaysFunction<A : Any>(
    private val interpreter: Interpreter<A>
) : Function3<a_2, String, List<QJson>, Any> {

    override fun invoke(
        context: a_2,
        functionName: String,
        args: List<QJson>
    ): Any {
        // Takes no arguments; any supplied argument makes require throw IllegalArgumentException
        // instead of being ignored.
        require(args.isEmpty())
        return interpreter.a.always()
    }
}
