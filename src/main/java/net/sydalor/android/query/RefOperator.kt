package net.sydalor.android.query

import com.welredor.queryengine.interpreter.Interpreter
import com.welredor.queryengine.interpreter.QJson
import com.welredor.queryengine.interpreter.a_2
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.Lambda

class RefOperator<P>(
    private val interpreter: Interpreter<P>,
) : Lambda<Any?>(3), Function3<a_2, String, List<QJson>, Any?> {
    override fun invoke(
        ctx: a_2,
        name: String,
        args: List<QJson>,
    ): Any {
        // Exactly one argument is required; it is turned into a subexpression identifier rather
        // than evaluated as a value through c.
        require(args.size == 1)
        return interpreter.a.ref(interpreter.toSubexpressionIdentifier(ctx, args[0]))
    }
}
