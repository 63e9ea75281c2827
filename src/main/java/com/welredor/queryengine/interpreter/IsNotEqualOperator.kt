/*
 * Wraps the single argument, cast to a JSON primitive without evaluation, in an isNotEqual
 * predicate. Any other argument count fails the require.
 */
package com.welredor.queryengine.interpreter

internal class IsNotEqualOperator(private val interpreter: Interpreter<Any?>) :
    (Lookups, String, List<QJson>) -> Any? {

    override fun invoke(context: Lookups, name: String, args: List<QJson>): Any? {
        require(args.size == 1)
        return interpreter.predicates.isNotEqual(args[0] as QJson.QJsonPrimitive)
    }
}
