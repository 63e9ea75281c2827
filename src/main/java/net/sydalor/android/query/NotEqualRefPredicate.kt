/*
 * Pairs a property identifier with a literal identifier, as the first two arguments give them, and
 * returns predicates.propertyNotEqualLitRef_ of the two.
 */
package net.sydalor.android.query

import com.welredor.queryengine.interpreter.Interpreter
import com.welredor.queryengine.interpreter.QJson
import com.welredor.queryengine.interpreter.Lookups

class NotEqualRefPredicate(private val interpreter: Interpreter<Any>) :
    Function3<Lookups, String, List<QJson>, Any> {
    override fun invoke(
        ctx: Lookups,
        command: String,
        args: List<QJson>
    ): Any {
        require(args.size == 2)
        val predicates = interpreter.predicates
        val first = interpreter.toPropertyIdentifier(ctx, args.first())
        // The second argument is converted as a literal identifier, the same as in the other
        // literal comparisons.
        val second = interpreter.toLiteralIdentifier(ctx, args.last())
        return predicates.propertyNotEqualLitRef_(first, second)

    }

}
