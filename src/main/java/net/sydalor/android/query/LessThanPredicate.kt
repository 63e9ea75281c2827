package net.sydalor.android.query

import com.welredor.queryengine.interpreter.Interpreter
import com.welredor.queryengine.interpreter.QJson
import com.welredor.queryengine.interpreter.Lookups

class LessThanPredicate(private val interpreter: Interpreter<Any>) :
    Function3<Lookups, String, List<QJson>, Any> {
    override fun invoke(
        p1: Lookups,
        p2: String,
        p3: List<QJson>
    ): Any {
        // Exactly two arguments are expected: the property first, the numeric bound last; any
        // other count throws IllegalArgumentException.
        require(p3.size == 2)
        val predicates = interpreter.predicates
        val first = interpreter.toPropertyIdentifier(p1, p3.first())
        val second = interpreter.evaluate(p1, p3.last())
        // The bound must evaluate to a Number, otherwise this cast throws ClassCastException.
        return predicates.propertyLess(first, second as Number)

    }

}
