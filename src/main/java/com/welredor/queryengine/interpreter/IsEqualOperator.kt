/*
 * Wraps the first argument, unevaluated and cast to a JSON primitive, in an isEqual predicate.
 * Extra arguments are ignored, and an empty list throws IndexOutOfBoundsException.
 */
package com.welredor.queryengine.interpreter

internal class IsEqualOperator(private val interpreter: Interpreter<Any?>) :
    (Lookups, String, List<QJson>) -> Any? {

    override fun invoke(context: Lookups, name: String, args: List<QJson>): Any? =
        interpreter.predicates.isEqual(args[0] as QJson.QJsonPrimitive)
}
