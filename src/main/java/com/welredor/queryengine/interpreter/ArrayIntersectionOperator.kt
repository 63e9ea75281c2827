/*
 * Builds an array-intersection predicate from a property identifier and two sub-expressions that
 * are evaluated and cast to Predicate, after generalDefaults are offered through addDefaults to
 * reach three arguments.
 */
package com.welredor.queryengine.interpreter

import com.welredor.queryengine.queries.Predicate

internal class ArrayIntersectionOperator(private val interpreter: Interpreter<Any?>) :
    (Lookups, String, List<QJson>) -> Any? {

    override fun invoke(context: Lookups, name: String, rawArgs: List<QJson>): Any? {
        val args = interpreter
            .addDefaults(rawArgs, 3, DefaultArguments.generalDefaults)
        // The size check runs on the list that addDefaults returns, not on rawArgs. The Predicate
        // casts check only the raw type.
        require(args.size == 3)

        return interpreter.predicates.arrayIntersection(
            interpreter.toPropertyIdentifier(context, args[0]),
            interpreter.evaluate(context, args[1]) as Predicate<Any?>,
            interpreter.evaluate(context, args[2]) as Predicate<Any?>
        )
    }
}
