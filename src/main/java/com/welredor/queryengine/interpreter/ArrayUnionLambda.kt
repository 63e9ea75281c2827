/*
 * Turns raw call arguments into an arrayUnion call. addDefaults is asked for a count of three; the
 * first result becomes a property identifier and the other two are evaluated into Boolean
 * predicates.
 */
package com.welredor.queryengine.interpreter


class ArrayUnionLambda(private val interpreter: Interpreter<Any>) : Function3<Lookups, String?, List<Any?>, Any?> {
    override fun invoke(context: Lookups, name: String?, arguments: List<Any?>): Any? {
        val defaulted = interpreter.addDefaults(arguments as List<QJson>, 3, DefaultArguments.INSTANCE)

        // Stops early if defaulting yields any count other than three.
        require(defaulted.size == 3)

        return interpreter.predicates.arrayUnion(
            interpreter.toPropertyIdentifier(context, defaulted[0] as QJson),
            interpreter.evaluate(context, defaulted[1] as QJson) as Function1<Any?, Boolean>,
            interpreter.evaluate(context, defaulted[2] as QJson) as Function1<Any?, Boolean>
        )
    }

}
