/*
 * Turns a count-where call into a query: arguments are padded to three with defaults, the first
 * names an event, and the other two evaluate to functions.
 */
package com.welredor.queryengine.interpreter

import com.welredor.queryengine.PropertyObject

class CountWhereLambda(private val interpreter: Interpreter<Any>) : (Lookups, String, List<QJson>) -> Any? {
    override fun invoke(context: Lookups, name: String, args: List<QJson>): Any? {
        val defaultArgs = interpreter.addDefaults(args, 3, DefaultArguments.countWhereDefaults)

        // Fails if padding did not yield exactly three arguments.
        require(defaultArgs.size == 3)

        return interpreter.queries.countWhere(
          interpreter.toEventIdentifier(context, defaultArgs[0]).value,
          interpreter.evaluate(
            context,
            defaultArgs[1],
          ) as (PropertyObject<Any>?) -> Boolean,
          interpreter.evaluate(
            context,
            defaultArgs[2],
          ) as (Long) -> Any,
        )
    }
}
