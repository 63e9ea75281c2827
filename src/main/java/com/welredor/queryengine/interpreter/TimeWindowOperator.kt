/*
 * Builds a timeWindow query from an evaluated inner Query and two evaluated Numbers, with
 * QLong(100L) offered to addDefaults for missing arguments.
 */
package com.welredor.queryengine.interpreter

import com.welredor.queryengine.queries.Query

internal class TimeWindowOperator(private val interpreter: Interpreter<Any?>) :
    (Lookups, String, List<QJson>) -> Any? {
    override fun invoke(context: Lookups, name: String, rawArgs: List<QJson>): Any? {
        val args = interpreter
            .addDefaults(rawArgs, 3, QJson.QJsonPrimitive.QLong(100L))
        // require throws IllegalArgumentException if the list returned by addDefaults has any size
        // other than three.
        require(args.size == 3)

        return interpreter.queries.timeWindow(
            interpreter.evaluate(context, args[0]) as Query<Any, Any?>,
            interpreter.evaluate(context, args[1]) as Number,
            interpreter.evaluate(context, args[2]) as Number,
        )
    }
}
