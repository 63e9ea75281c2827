/*
 * Builds an array-length predicate from three arguments. The first names the property. The second
 * must evaluate to a function taking an Int, and the third must evaluate to a Predicate.
 */
package com.welredor.queryengine.interpreter

import com.welredor.queryengine.queries.Predicate

internal class ArrayLengthOperator(private val interpreter: Interpreter<Any?>) :
    (Lookups, String, List<QJson>) -> Any? {

    override fun invoke(context: Lookups, name: String, rawArgs: List<QJson>): Any? {
        val args = interpreter
            .addDefaults(rawArgs, 3, DefaultArguments.generalDefaults)
        require(args.size == 3)

        // The (Int) -> Any cast only checks that the value is a one-argument function, so a wrong
        // parameter type fails later, when that function is called.
        return interpreter.predicates.arrayLength(
            interpreter.toPropertyIdentifier(context, args[0]),
            interpreter.evaluate(context, args[1]) as (Int) -> Any,
            interpreter.evaluate(context, args[2]) as Predicate<Any?>
        )
    }
}
