/*
 * Builds a predicate from exactly two query arguments. The first becomes a property identifier and
 * the second an FSM identifier, and both go to predicates.propertyAhoCorasickSearch_.
 */
package net.sydalor.android.query

import com.welredor.queryengine.interpreter.Interpreter
import com.welredor.queryengine.interpreter.QJson
import com.welredor.queryengine.interpreter.Lookups

class AhoCorasickAltPredicate(private val interpreter: Interpreter<Any>) :
    Function3<Lookups, String, List<QJson>, Any> {
    override fun invoke(
        ctx: Lookups,
        command: String,
        args: List<QJson>
    ): Any {
        // Any other argument count throws IllegalArgumentException before either argument is
        // converted.
        require(args.size == 2)
        val predicates = interpreter.predicates
        val first = interpreter.toPropertyIdentifier(ctx, args.first())
        val second = interpreter.toFSMIdentifier(ctx, args.last())
        return predicates.propertyAhoCorasickSearch_(first, second)

    }

}
