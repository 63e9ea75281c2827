package net.sydalor.android.query

import com.welredor.queryengine.interpreter.Interpreter
import com.welredor.queryengine.interpreter.QJson
import com.welredor.queryengine.interpreter.a_2
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.Lambda

class PropertyArrayContainsLitRefOperator<P>(
    private val interpreter: Interpreter<P>,
) : Lambda<Any?>(3), Function3<a_2, String, List<QJson>, Any?> {
    override fun invoke(
        ctx: a_2,
        name: String,
        args: List<QJson>,
    ): Any {
        // Two arguments, both converted to identifiers: property first, literal second. Unlike
        // ArrayContainsLitRefOperator, the property is explicit and the count is checked.
        require(args.size == 2)
        return interpreter.a.arrayContainsLitRef(
            interpreter.toPropertyIdentifier(ctx, args[0]),
            interpreter.toLiteralIdentifier(ctx, args[1]),
        )
    }
}
