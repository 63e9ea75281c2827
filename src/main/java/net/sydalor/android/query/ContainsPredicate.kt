/*
 * Builds a predicate by converting the first query argument to a literal identifier and passing it
 * to predicates.isSubstring.
 */
package net.sydalor.android.query

import com.welredor.queryengine.interpreter.Interpreter
import com.welredor.queryengine.interpreter.QJson
import com.welredor.queryengine.interpreter.Lookups

class ContainsPredicate(private val interpreter: Interpreter<Any>) :
    Function3<Lookups, String, List<QJson>, Any> {
    override fun invoke(
        ctx: Lookups,
        command: String,
        args: List<QJson>
    ): Any {
        val predicates = interpreter.predicates
        // There is no count check: extra arguments are ignored, and an empty list throws
        // IndexOutOfBoundsException.
        val second = interpreter.toLiteralIdentifier(ctx, args[0])
        return predicates.isSubstring(second)

    }

}
