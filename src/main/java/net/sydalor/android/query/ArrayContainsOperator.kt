package net.sydalor.android.query

import com.welredor.queryengine.interpreter.Interpreter
import com.welredor.queryengine.interpreter.QJson
import com.welredor.queryengine.interpreter.a_2
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.Lambda

class ArrayContainsOperator<P>(
    private val interpreter: Interpreter<P>,
) : Lambda<Any?>(3), Function3<a_2, String, List<QJson>, Any?> {
    override fun invoke(
        ctx: a_2,
        name: String,
        args: List<QJson>,
    ): Any {
        // Exactly one argument. The cast to non-null Any throws NullPointerException if the
        // argument evaluates to null.
        require(args.size == 1)
        return interpreter.a.arrayContains(interpreter.c(ctx, args[0]) as Any)
    }
}
