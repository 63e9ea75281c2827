/*
 * Builds a propertyNotEqual predicate from exactly two arguments. The first is resolved as a
 * property identifier, and the second is passed on as a raw JSON primitive.
 */
package com.welredor.queryengine.interpreter

internal class PropertyNotEqualOperator(private val interpreter: Interpreter<Any?>) :
    (Lookups, String, List<QJson>) -> Any? {

    override fun invoke(context: Lookups, name: String, args: List<QJson>): Any? {
        require(args.size == 2)

        return interpreter.predicates.propertyNotEqual(
            interpreter.toPropertyIdentifier(context, args[0]),
            args[1] as QJson.QJsonPrimitive,
        )
    }
}
