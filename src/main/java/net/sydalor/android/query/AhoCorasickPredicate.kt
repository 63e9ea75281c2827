/*
 * Turns two query arguments into a property identifier and an FSM identifier, then returns what
 * predicates.propertyAhoCorasickSearch builds from them.
 */
package net.sydalor.android.query

import com.welredor.queryengine.interpreter.Interpreter
import com.welredor.queryengine.interpreter.QJson
import com.welredor.queryengine.interpreter.Lookups

class AhoCorasickPredicate(private val interpreter: Interpreter<Any>) :
    Function3<Lookups, String, List<QJson>, Any> {
    override fun invoke(
        ctx: Lookups,
        command: String,
        args: List<QJson>
    ): Any {
        // With exactly two arguments, first() and last() are indexes 0 and 1. Any other count
        // throws IllegalArgumentException.
        require(args.size == 2)
        val predicates = interpreter.predicates
        val first = interpreter.toPropertyIdentifier(ctx, args.first())
        val second = interpreter.toFSMIdentifier(ctx, args.last())
        return predicates.propertyAhoCorasickSearch(first, second)

    }

}
