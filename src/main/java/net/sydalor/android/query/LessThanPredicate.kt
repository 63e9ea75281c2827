package net.sydalor.android.query

import com.welredor.queryengine.interpreter.Interpreter
import com.welredor.queryengine.interpreter.QJson
import com.welredor.queryengine.interpreter.a_2

class LessThanPredicate(private val interpreter: Interpreter<Any>) :
    Function3<a_2, String, List<QJson>, Any> {
    override fun invoke(
        p1: a_2,
        p2: String,
        p3: List<QJson>
    ): Any {
        // Exactly two arguments are expected: the property first, the numeric bound last; any
        // other count throws IllegalArgumentException.
        require(p3.size == 2)
        val predicates = interpreter.a
        val first = interpreter.toPropertyIdentifier(p1, p3.first())
        val second = interpreter.c(p1, p3.last())
        // The bound must evaluate to a Number, otherwise this cast throws ClassCastException.
        return predicates.propertyLess_1ah8FJ8(first, second as Number)

    }

}
