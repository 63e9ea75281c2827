package net.sydalor.android.query

import com.welredor.queryengine.interpreter.Interpreter
import com.welredor.queryengine.interpreter.QJson
import com.welredor.queryengine.interpreter.a_2

class TimeEqualPredicate(private val interpreter: Interpreter<Any>) :
    Function3<a_2, String, List<QJson>, Any> {
    override fun invoke(
        p1: a_2,
        p2: String,
        p3: List<QJson>
    ): Any {
        // Exactly one argument, which must evaluate to a Number or the cast throws.
        require(p3.size == 1)
        val predicates = interpreter.a
        val first = interpreter.c(p1, p3.first())
        return predicates.timeEqual(first as Number)

    }

}
