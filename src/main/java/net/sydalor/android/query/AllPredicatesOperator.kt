package net.sydalor.android.query

import com.welredor.queryengine.interpreter.Interpreter
import com.welredor.queryengine.interpreter.QJson
import com.welredor.queryengine.interpreter.Lookups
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
        // which hands allPredicates the property and the predicates built from the arguments.
        return interpreter.higherOrderPredicate(ctx, args) { property, predicates ->
            interpreter.predicates.allPredicates(property, predicates as List<(P) -> Boolean>)
        }
    }
}
