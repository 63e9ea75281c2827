/*
 * Builds an array-product predicate from two property identifiers and two evaluated expressions.
 * Those expressions are cast to a Double-taking function and a GeneralPredicate, after
 * generalDefaults are offered to reach four arguments.
 */
package com.welredor.queryengine.interpreter

internal class ArrayProductOperator(private val interpreter: Interpreter<Any?>) :
    (Lookups, String, List<QJson>) -> Any? {

    override fun invoke(context: Lookups, name: String, rawArgs: List<QJson>): Any? {
        val args = interpreter
            .addDefaults(rawArgs, 4, DefaultArguments.generalDefaults)
        // Argument order matters: positions 0 and 1 are treated as identifiers and never
        // evaluated, while positions 2 and 3 always are.
        require(args.size == 4)

        return interpreter.predicates.arrayProduct(
            interpreter.toPropertyIdentifier(context, args[0]),
            interpreter.toPropertyIdentifier(context, args[1]),
            interpreter.evaluate(context, args[2]) as (Double) -> Any,
            interpreter.evaluate(context, args[3]) as GeneralPredicate,
        )
    }
}
