package net.sydalor.android.query

import com.welredor.queryengine.interpreter.Interpreter
import com.welredor.queryengine.interpreter.QJson
import com.welredor.queryengine.interpreter.Lookups

class TimeEqualPredicate(private val interpreter: Interpreter<Any>) :
    Function3<Lookups, String, List<QJson>, Any> {
    override fun invoke(
        p1: Lookups,
        p2: String,
        p3: List<QJson>
    ): Any {
        // Exactly one argument, which must evaluate to a Number or the cast throws.
        require(p3.size == 1)
        val predicates = interpreter.predicates
        val first = interpreter.evaluate(p1, p3.first())
        return predicates.timeEqual(first as Number)

    }

}
