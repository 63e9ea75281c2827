/*
 * Builds a sumWhere query from an event identifier's value, an evaluated PropertyObjectPredicate,
 * a property identifier's value and an evaluated function. propertyObjectDefaults are offered to
 * reach four arguments.
 */
package com.welredor.queryengine.interpreter

import com.welredor.queryengine.queries.PropertyObjectPredicate

internal class SumWhereOperator(private val interpreter: Interpreter<Any?>) :
    (Lookups, String, List<QJson>) -> Any? {
    override fun invoke(context: Lookups, name: String, rawArgs: List<QJson>): Any? {
        val args = interpreter
            .addDefaults(rawArgs, 4, DefaultArguments.propertyObjectDefaults)
        require(args.size == 4)

        // The layout matches maxWhere except for the last argument, which must evaluate to a
        // function taking a Number rather than a GeneralPredicate.
        return interpreter.queries.sumWhere(
            interpreter.toEventIdentifier(context, args[0]).value,
            interpreter.evaluate(context, args[1]) as PropertyObjectPredicate<Any?>,
            interpreter.toPropertyIdentifier(context, args[2]).value,
            interpreter.evaluate(context, args[3]) as (Number) -> Any,
        )
    }
}
