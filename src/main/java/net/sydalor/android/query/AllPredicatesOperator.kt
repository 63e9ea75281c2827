package net.sydalor.android.query

import com.welredor.queryengine.interpreter.Interpreter
import com.welredor.queryengine.interpreter.QJson
import com.welredor.queryengine.interpreter.Lookups
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.Lambda

class AllPredicatesOperator<P>(
    private val interpreter: Interpreter<P>,
) : Lambda<Any?>(3), Function3<Lookups, String, List<QJson>, Any?> {
    override fun invoke(
        ctx: Lookups,
        name: String,
        args: List<QJson>,
    ): Any {
        // No argument count is checked here; validation of args is left to higherOrderPredicate,
        // which receives the allPredicates reference to combine them.
        return interpreter.higherOrderPredicate(ctx, args, interpreter.predicates::allPredicates)
    }
}
