package net.sydalor.android.query

import com.welredor.queryengine.interpreter.Interpreter
import com.welredor.queryengine.interpreter.QJson
import com.welredor.queryengine.interpreter.Lookups

class GreaterThanPredicate(private val interpreter: Interpreter<Any>) :
    Function3<Lookups, String, List<QJson>, Any> {
    override fun invoke(
        p1: Lookups,
        p2: String,
        p3: List<QJson>
    ): Any {
        // Exactly two arguments: property then numeric bound; other counts throw
        // IllegalArgumentException.
        require(p3.size == 2)
        val predicates = interpreter.predicates
        val first = interpreter.toPropertyIdentifier(p1, p3.first())
        val second = interpreter.evaluate(p1, p3.last())
        // A non-Number bound throws ClassCastException at this cast.
        return predicates.propertyGreater_(first, second as Number)

    }

}
