/*
 * Builds the interpreter's third-party query from four evaluated arguments in the fixed order
 * String, String, Boolean, String, mirroring the second-party form.
 */
package net.sydalor.android.query

import com.welredor.queryengine.interpreter.Interpreter
import com.welredor.queryengine.interpreter.QJson
import com.welredor.queryengine.interpreter.Lookups

internal class ThirdPartyQueryFunction<A : Any>(
    private val interpreter: Interpreter<A>
) : Function3<Lookups, String, List<QJson>, Any> {

    override fun invoke(
        context: Lookups,
        functionName: String,
        args: List<QJson>
    ): Any {
        // Any count other than four throws IllegalArgumentException; the arguments are evaluated
        // and cast left to right, and a mismatch stops at the first wrong type with
        // ClassCastException.
        require(args.size == 4)
        return interpreter.queries.thirdPartyQuery(
            interpreter.evaluate(context, args[0]) as String,
            interpreter.evaluate(context, args[1]) as String,
            interpreter.evaluate(context, args[2]) as Boolean,
            interpreter.evaluate(context, args[3]) as String
        )
    }
}
