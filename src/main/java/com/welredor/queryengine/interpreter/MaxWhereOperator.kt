/*
 * Builds a maxWhere query after propertyObjectDefaults are offered to reach four arguments. It
 * takes an event identifier's value, an evaluated PropertyObjectPredicate, a property identifier's
 * value and an evaluated GeneralPredicate.
 */
package com.welredor.queryengine.interpreter

import com.welredor.queryengine.queries.PropertyObjectPredicate

internal class MaxWhereOperator(private val interpreter: Interpreter<Any?>) :
    (Lookups, String, List<QJson>) -> Any? {
    override fun invoke(context: Lookups, name: String, rawArgs: List<QJson>): Any? {
        val args = interpreter
            .addDefaults(rawArgs, 4, DefaultArguments.propertyObjectDefaults)
        require(args.size == 4)

        // Identifiers are unwrapped with .value here. The predicate operators in this package
        // instead pass the identifier objects themselves.
        return interpreter.queries.maxWhere(
            interpreter.toEventIdentifier(context, args[0]).value,
            interpreter.evaluate(context, args[1]) as PropertyObjectPredicate<Any?>,
            interpreter.toPropertyIdentifier(context, args[2]).value,
            interpreter.evaluate(context, args[3]) as GeneralPredicate
        )
    }
}
