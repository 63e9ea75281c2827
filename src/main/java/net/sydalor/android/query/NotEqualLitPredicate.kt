package net.sydalor.android.query

import com.welredor.queryengine.interpreter.Interpreter
import com.welredor.queryengine.interpreter.QJson
import com.welredor.queryengine.interpreter.Lookups

class NotEqualLitPredicate(private val interpreter: Interpreter<Any>) :
    Function3<Lookups, String, List<QJson>, Any> {
    override fun invoke(
        p1: Lookups,
        p2: String,
        p3: List<QJson>
    ): Any {
        // Exactly two arguments: property then literal; other counts throw
        // IllegalArgumentException.
        require(p3.size == 2)
        val predicates = interpreter.predicates
        val first = interpreter.toPropertyIdentifier(p1, p3.first())
        val second = interpreter.toLiteralIdentifier(p1, p3.last())
        // Uses the single-underscore method, unlike NotEqualRefPredicate.
        return predicates.propertyNotEqualLitRef(first, second)

    }

}
