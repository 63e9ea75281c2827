/*
 * Both arguments go through identifier conversions rather than evaluate, so no cast happens here,
 * and the resulting pair is handed to the interpreter's substring predicate builder.
 */
package net.sydalor.android.query

import com.welredor.queryengine.interpreter.Interpreter
import com.welredor.queryengine.interpreter.QJson
import com.welredor.queryengine.interpreter.Lookups

/**
 * Function to create a substring predicate from a property reference and a literal.
 */
internal class PropertySubStringFunction<A : Any>(
        private val interpreter: Interpreter<A>
) : Function3<Lookups, String, List<QJson>, Any> {

    override fun invoke(
            context: Lookups,
            functionName: String,
            args: List<QJson>
    ): Any {
        // Two arguments are required; any other count throws IllegalArgumentException before
        // either identifier is resolved.
        require(args.size == 2)

        // The property side is resolved first, then the literal, following Kotlin's left-to-right
        // argument order.
        return interpreter.predicates.propertySubString_(
                interpreter.toPropertyIdentifier(context, args[0]),
                interpreter.toLiteralIdentifier(context, args[1])
        )
    }
}
