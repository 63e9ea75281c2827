/*
 * Builds a lastN query from four arguments, with QLong(1L) offered to addDefaults for missing
 * ones. The arguments are an evaluated inner Query, an event identifier unwrapped to its value,
 * and two evaluated Numbers.
 */
package com.welredor.queryengine.interpreter

import com.welredor.queryengine.queries.Query

internal class LastNOperator(private val interpreter: Interpreter<Any?>) :
    (Lookups, String, List<QJson>) -> Any? {
    override fun invoke(context: Lookups, name: String, rawArgs: List<QJson>): Any? {
        val args = interpreter
            .addDefaults(rawArgs, 4, QJson.QJsonPrimitive.QLong(1L))
        require(args.size == 4)

        // Any Number subtype passes these casts, so lastN receives whatever numeric type the
        // expressions produce.
        return interpreter.queries.lastN(
            interpreter.evaluate(context, args[0]) as Query<Any, Any?>,
            interpreter.toEventIdentifier(context, args[1]).value,
            interpreter.evaluate(context, args[2]) as Number,
            interpreter.evaluate(context, args[3]) as Number,
        )
    }
}
