package net.sydalor.android.query

import com.welredor.queryengine.PropertyObject
import com.welredor.queryengine.interpreter.Interpreter
import com.welredor.queryengine.interpreter.QJson
import com.welredor.queryengine.interpreter.Lookups

class BoundedCountWherePredicate(private val interpreter: Interpreter<Any>) :
    Function3<Lookups, String, List<QJson>, Any> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        p1: Lookups,
        p2: String,
        p3: List<QJson>
    ): Any {
        // Four arguments in order: event, filter function, per-count function, and a Long bound.
        require(p3.size == 4)
        val queries = interpreter.queries
        val first = interpreter.toEventIdentifier(p1, p3.first())
        // The middle two arguments are cast unchecked, so a wrong function type fails only when
        // invoked.
        return queries.boundedCountWhere(
            first.value,
            interpreter.evaluate(p1, p3[1]) as Function1<PropertyObject<Any>?, Boolean>,
            interpreter.evaluate(p1, p3[2]) as Function1<Long, Any>,
            interpreter.toLong(p3.last())
        )
    }

}
