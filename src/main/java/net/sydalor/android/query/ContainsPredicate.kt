package net.sydalor.android.query

import com.welredor.queryengine.interpreter.Interpreter
import com.welredor.queryengine.interpreter.QJson
import com.welredor.queryengine.interpreter.a_2

class ContainsPredicate(private val interpreter: Interpreter<Any>) :
    Function3<a_2, String, List<QJson>, Any> {
    override fun invoke(
        p1: a_2,
        p2: String,
        p3: List<QJson>
    ): Any {
        // No argument count check: only the first argument is read, and an empty list throws
        // IndexOutOfBoundsException.
        val predicates = interpreter.a
        val second = interpreter.toLiteralIdentifier(p1, p3[0])
        return predicates.isSubstring_VRp7_cw(second)

    }

}
