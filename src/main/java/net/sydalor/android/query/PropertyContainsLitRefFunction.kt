package net.sydalor.android.query

import com.welredor.queryengine.interpreter.Interpreter
import com.welredor.queryengine.interpreter.QJson
import com.welredor.queryengine.interpreter.Lookups

/**
 * Function to create a predicate that looks to see if a literal is contained within a property on the incoming event.
 */
internal class PropertyContainsLitRefFunction<A : Any>(
        private val interpreter: Interpreter<A>
) : Function3<Lookups, String, List<QJson>, Any> {

    override fun invoke(
            context: Lookups,
            functionName: String,
            args: List<QJson>
    ): Any {
        // The property comes first and the literal second; swapping them would send each through
        // the other conversion. Any other count throws IllegalArgumentException.
        require(args.size == 2)

        return interpreter.predicates.propertyContainsLitRef_(
                interpreter.toPropertyIdentifier(context, args[0]),
                interpreter.toLiteralIdentifier(context, args[1])
        )
    }
}
