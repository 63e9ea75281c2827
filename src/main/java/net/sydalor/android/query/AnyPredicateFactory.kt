package net.sydalor.android.query

import com.welredor.queryengine.interpreter.Interpreter
import com.welredor.queryengine.interpreter.QJson
import com.welredor.queryengine.interpreter.Lookups

class AnyPredicateFactory(private val interpreter: Interpreter<Any>) :
    Function3<Lookups, String, List<QJson>, Any> {
    override fun invoke(
        p1: Lookups,
        p2: String,
        p3: List<QJson>
    ): Any {
        // The bound anyPredicate of interpreter.predicates combines the property with the
        // predicates built from the arguments.
        return interpreter.higherOrderPredicate(p1, p3) { property, predicates ->
            interpreter.predicates.anyPredicate(property, predicates as List<(Any) -> Boolean>)
        }

    }

}
