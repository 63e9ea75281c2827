package net.sydalor.android.query

import com.welredor.queryengine.interpreter.Interpreter
import com.welredor.queryengine.interpreter.QJson
import com.welredor.queryengine.interpreter.a_2
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.Lambda

class PropertyGreaterOperator<P>(
    private val interpreter: Interpreter<P>,
) : Lambda<Any?>(3), Function3<a_2, String, List<QJson>, Any?> {
    override fun invoke(
        ctx: a_2,
        name: String,
        args: List<QJson>,
    ): Any {
        // Two arguments: a property identifier, then a value that must evaluate to a Number. Any
        // non-numeric literal throws ClassCastException at this cast.
        require(args.size == 2)
        return interpreter.a.propertyGreater(
            interpreter.toPropertyIdentifier(ctx, args[0]),
            interpreter.c(ctx, args[1]) as Number,
        )
    }
}
