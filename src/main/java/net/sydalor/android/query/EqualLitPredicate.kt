/*
 * Pairs a property identifier from the first argument with a literal identifier from the second
 * and returns predicates.propertyEqualLitRef of the two.
 */
package net.sydalor.android.query

import com.welredor.queryengine.interpreter.Interpreter
import com.welredor.queryengine.interpreter.QJson
import com.welredor.queryengine.interpreter.Lookups

class EqualLitPredicate(private val interpreter: Interpreter<Any>) :
    Function3<Lookups, String, List<QJson>, Any> {
    override fun invoke(
        ctx: Lookups,
        command: String,
        args: List<QJson>
    ): Any {
        // Exactly two arguments are required, otherwise IllegalArgumentException is thrown before
        // any conversion.
        require(args.size == 2)
        val predicates = interpreter.predicates
        val first = interpreter.toPropertyIdentifier(ctx, args.first())
        val second = interpreter.toLiteralIdentifier(ctx, args.last())
        return predicates.propertyEqualLitRef(first, second)

    }

}
