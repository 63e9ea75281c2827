package net.sydalor.android.query

import com.welredor.queryengine.interpreter.Interpreter
import com.welredor.queryengine.interpreter.QJson
import com.welredor.queryengine.interpreter.a_2

/**
 * Function to create a substring predicate from a property reference and a literal.
 */
internal class PropertySubStringFunction<A : Any>(
        private val interpreter: Interpreter<A>
) : Function3<a_2, String, List<QJson>, Any> {

    override fun invoke(
            context: a_2,
            functionName: String,
            args: List<QJson>
    ): Any {
        // Property reference first, literal second; both go through the interpreter's identifier
        // conversions instead of casts, unlike the numeric comparisons.
        require(args.size == 2)

        return interpreter.a.propertySubString(
                interpreter.toPropertyIdentifier(context, args[0]),
                interpreter.toLiteralIdentifier(context, args[1])
        )
    }
}
