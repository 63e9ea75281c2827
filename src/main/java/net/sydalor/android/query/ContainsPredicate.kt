package net.sydalor.android.query

import com.welredor.queryengine.interpreter.Interpreter
import com.welredor.queryengine.interpreter.QJson
import com.welredor.queryengine.interpreter.Lookups

class ContainsPredicate(private val interpreter: Interpreter<Any>) :
    Function3<Lookups, String, List<QJson>, Any> {
    override fun invoke(
        p1: Lookups,
        p2: String,
        p3: List<QJson>
    ): Any {
        // No argument count check: only the first argument is read, and an empty list throws
        // IndexOutOfBoundsException.
        val predicates = interpreter.predicates
        val second = interpreter.toLiteralIdentifier(p1, p3[0])
        return predicates.isSubstring(second)

    }

}
