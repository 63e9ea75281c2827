package net.sydalor.android.query

import com.welredor.queryengine.interpreter.Interpreter
import com.welredor.queryengine.interpreter.QJson
import com.welredor.queryengine.interpreter.Lookups

class AnyPredicateFactory(private val interpreter: Interpreter<Any>) :
    Function3<Lookups, String, List<QJson>, Any> {
    override fun invoke(
        ctx: Lookups,
        command: String,
        args: List<QJson>
    ): Any {
        // The bound anyPredicate of interpreter.predicates combines the property with the
        // predicates built from the arguments.
        return interpreter.higherOrderPredicate(ctx, args) { property, predicates ->
            interpreter.predicates.anyPredicate(property, predicates as List<(Any) -> Boolean>)
        }

    }

}
