package net.sydalor.android.query

import com.welredor.queryengine.interpreter.Interpreter
import com.welredor.queryengine.interpreter.QJson
import com.welredor.queryengine.interpreter.Lookups
import kotlin.jvm.internal.Lambda

class NotBooleanIdOperator<P>(
    private val interpreter: Interpreter<P>,
) : Lambda<Any?>(3), Function3<Lookups, String, List<QJson>, Any?> {
    override fun invoke(
        ctx: Lookups,
        name: String,
        args: List<QJson>,
    ): Any {
        // Any argument makes require throw; the same notBooleanId value from interpreter.predicates is
        // returned on every call, whatever the context.
        require(args.isEmpty())
        return interpreter.predicates.getNotBooleanId()
    }
}
