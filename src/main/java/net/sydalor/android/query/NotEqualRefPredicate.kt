package net.sydalor.android.query

import com.welredor.queryengine.interpreter.Interpreter
import com.welredor.queryengine.interpreter.QJson
import com.welredor.queryengine.interpreter.a_2

class NotEqualRefPredicate(private val interpreter: Interpreter<Any>) :
    Function3<a_2, String, List<QJson>, Any> {
    override fun invoke(
        p1: a_2,
        p2: String,
        p3: List<QJson>
    ): Any {
        // Exactly two arguments: property then literal; other counts throw
        // IllegalArgumentException.
        require(p3.size == 2)
        val predicates = interpreter.a
        val first = interpreter.toPropertyIdentifier(p1, p3.first())
        val second = interpreter.toLiteralIdentifier(p1, p3.last())
        // This calls the double-underscore variant, distinct from the one NotEqualLitPredicate
        // uses.
        return predicates.propertyNotEqualLitRef__v8N2nxk(first, second)

    }

}
