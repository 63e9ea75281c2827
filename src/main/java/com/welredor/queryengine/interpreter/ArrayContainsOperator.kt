/*
 * Turns exactly two arguments into an arrayContains_ predicate: the first is resolved to a
 * property identifier, and the second is cast to a JSON primitive without being evaluated.
 */
package com.welredor.queryengine.interpreter

internal class ArrayContainsOperator(private val interpreter: Interpreter<Any?>) :
    (Lookups, String, List<QJson>) -> Any? {

    override fun invoke(context: Lookups, name: String, args: List<QJson>): Any? {
        require(args.size == 2)

        return interpreter.predicates.arrayContains_(
            interpreter.toPropertyIdentifier(context, args[0]),
            args[1] as QJson.QJsonPrimitive,
        )
    }
}
